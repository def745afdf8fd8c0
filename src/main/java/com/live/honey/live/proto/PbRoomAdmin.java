/*
 * Wraps a decoded Live.RoomAdmin as the room event for ROOM_ADMIN units.
 */
package com.live.honey.live.proto;

public class PbRoomAdmin extends PbRoomMessage<Live.RoomAdmin> {
    public PbRoomAdmin(Live.RoomAdmin msg) {
        super(msg);
    }
}
