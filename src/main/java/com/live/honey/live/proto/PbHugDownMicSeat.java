/*
 * Wraps a decoded Live.HugDownMicSeat as the event for HUG_DOWN_MIC_SEAT units.
 */
package com.live.honey.live.proto;

public class PbHugDownMicSeat extends PbRoomMessage<Live.HugDownMicSeat> {
    public PbHugDownMicSeat(Live.HugDownMicSeat msg) {
        super(msg);
    }
}
