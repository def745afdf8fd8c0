/*
 * Wraps a decoded Live.HugUpMicSeat as the event for HUG_UP_MIC_SEAT units.
 */
package com.live.honey.live.proto;

public class PbHugUpMicSeat extends PbRoomMessage<Live.HugUpMicSeat> {
    public PbHugUpMicSeat(Live.HugUpMicSeat msg) {
        super(msg);
    }
}
