/*
 * Wraps a decoded Live.RoomPK as the room event for ROOM_PK units.
 */
package com.live.honey.live.proto;

public class PbRoomPK extends PbRoomMessage<Live.RoomPK> {
    public PbRoomPK(Live.RoomPK msg) {
        super(msg);
    }
}
