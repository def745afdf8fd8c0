/*
 * Groups a room, its SimpleRoomInfo.RoomTag and a user under plain accessors. Unlike most beans
 * here, it does not extend BaseApiBean.
 */
package com.live.honey.bean;

public class CurrentFollowerRoomBean {
    private SimpleRoomInfo room;
    private SimpleRoomInfo.RoomTag tag;
    private User user;

    public SimpleRoomInfo getRoom() {
        return room;
    }

    public SimpleRoomInfo.RoomTag getTag() {
        return tag;
    }

    public User getUser() {
        return user;
    }

    public void setRoom(SimpleRoomInfo room) {
        this.room = room;
    }

    public void setTag(SimpleRoomInfo.RoomTag tag) {
        this.tag = tag;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
