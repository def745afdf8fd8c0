// Stand-in for ZEGO Express SDK (im.zego.zegoexpress.constants.ZegoPublishChannel), which no registry serves: the publish channel of a setting.
package im.zego.zegoexpress.constants;

public enum ZegoPublishChannel {
    MAIN, AUX
}
