// Stand-in for ZEGO Express SDK (im.zego.zegoexpress.entity.ZegoRoomConfig), which no registry serves:
// the options of a room login.
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    public boolean isUserStatusNotify;
    public String token = "";
}
