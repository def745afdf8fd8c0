// Stand-in for ZEGO Express SDK (im.zego.zegoexpress.constants.ZegoNetworkSpeedTestType), which no registry serves: the direction of a network speed test.
package im.zego.zegoexpress.constants;

public enum ZegoNetworkSpeedTestType {
    UPLINK, DOWNLINK
}
