/*
 * Wraps a decoded Live.roomLockMessage as the room event for ROOM_LOCK units.
 */
package com.live.honey.live.proto;

public class PbRoomLock extends PbRoomMessage<Live.roomLockMessage> {
    public PbRoomLock(Live.roomLockMessage msg) {
        super(msg);
    }
}
