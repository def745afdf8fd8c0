/*
 * Event posted with the id of a room that was created successfully.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class CreateRoomSucceedEvent extends BaseEvent {

    private String roomId;

    public CreateRoomSucceedEvent(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
