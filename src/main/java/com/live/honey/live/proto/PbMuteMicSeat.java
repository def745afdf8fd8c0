/*
 * Wraps a decoded Live.MuteMicSeat as the event for MUTE_MIC_SEAT units.
 */
package com.live.honey.live.proto;

public class PbMuteMicSeat extends PbRoomMessage<Live.MuteMicSeat> {
    public PbMuteMicSeat(Live.MuteMicSeat msg) {
        super(msg);
    }
}
