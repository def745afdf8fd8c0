/*
 * Event reporting a user's membership state for a room and star id. Unlike most events here it is
 * mutable, because the member flag and room id have setters.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class MemberStatusEvent extends BaseEvent {

    private boolean isMember;
    private String roomId;
    private String starId;

    public MemberStatusEvent(boolean isMember, String roomId, String starId) {
        this.isMember = isMember;
        this.roomId = roomId;
        this.starId = starId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getStarId() {
        return starId;
    }

    public boolean isMember() {
        return isMember;
    }

    /**
     * The member flag can change after posting, so a receiver that keeps the event sees later
     * updates.
     */
    public void setMember(boolean member) {
        isMember = member;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * The text shows the member flag and room id only; starId is left out.
     */
    @Override
    public String toString() {
        return "MemberStatusEvent{" +
                "isMember=" + isMember +
                ", roomId='" + roomId + '\'' +
                '}';
    }
}
