// Stand-in for ZEGO Express SDK (im.zego.zegoexpress.entity.ZegoUser), which no registry serves: a room user.
package im.zego.zegoexpress.entity;

public class ZegoUser {
    public String userID;

    public ZegoUser(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        return "ZegoUser{userID=" + userID + "}";
    }
}
