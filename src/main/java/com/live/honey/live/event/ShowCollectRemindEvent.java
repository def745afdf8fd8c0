/*
 * Event carrying the room id for which a collect reminder should be shown.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class ShowCollectRemindEvent extends BaseEvent {
    private String roomId;

    public ShowCollectRemindEvent(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
