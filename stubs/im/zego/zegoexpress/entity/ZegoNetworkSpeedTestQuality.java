// Stand-in for ZEGO Express SDK (im.zego.zegoexpress.entity.ZegoNetworkSpeedTestQuality), which no registry serves: the result of a network speed test.
// The app reads none of its fields, and the stand-in engine measures no network, so it has none.
package im.zego.zegoexpress.entity;

public class ZegoNetworkSpeedTestQuality {
}
