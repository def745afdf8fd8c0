// Stand-in for ZEGO Express SDK (im.zego.zegoexpress.constants.ZegoUpdateType), which no registry serves: whether users or streams were added or deleted.
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD, DELETE
}
