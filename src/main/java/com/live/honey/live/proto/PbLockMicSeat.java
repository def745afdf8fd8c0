/*
 * Wraps a decoded Live.LockMicSeat as the event for LOCK_MIC_SEAT units.
 */
package com.live.honey.live.proto;

public class PbLockMicSeat extends PbRoomMessage<Live.LockMicSeat> {
    public PbLockMicSeat(Live.LockMicSeat msg) {
        super(msg);
    }
}
