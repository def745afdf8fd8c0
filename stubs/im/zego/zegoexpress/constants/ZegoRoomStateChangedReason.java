// Stand-in for ZEGO Express SDK (im.zego.zegoexpress.constants.ZegoRoomStateChangedReason), which no registry serves: why the room state changed.
package im.zego.zegoexpress.constants;

public enum ZegoRoomStateChangedReason {
    LOGINING, LOGINED, RECONNECT_FAILED, KICK_OUT, LOGOUT
}
