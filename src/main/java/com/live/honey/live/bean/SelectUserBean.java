/*
 * Describes a user in a selectable list: host flag, uid, avatar, mic seat and selection state. It
 * has no logic beyond getters and setters.
 */
package com.live.honey.live.bean;

public class SelectUserBean {
    private boolean isHost;//是否是主播
    private String uid;
    private String avatar;
    /**
     * seat defaults to 0 until setSeat is called, so 0 also covers a user whose seat was never
     * set.
     */
    private int seat=0;//麦序
    /**
     * isSelected starts false, and setSelected is the only way this class changes it.
     */
    private boolean isSelected;

    public String getAvatar() {
        return avatar;
    }

    public int getSeat() {
        return seat;
    }

    public String getUid() {
        return uid;
    }

    public boolean isHost() {
        return isHost;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setHost(boolean host) {
        isHost = host;
    }

    public void setSeat(int seat) {
        this.seat = seat;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
