/*
 * Wraps a decoded Live.UnMuteMicSeat as the event for UN_MUTE_MIC_SEAT units.
 */
package com.live.honey.live.proto;

public class PbUnMuteMicSeat extends PbRoomMessage<Live.UnMuteMicSeat> {
    public PbUnMuteMicSeat(Live.UnMuteMicSeat msg) {
        super(msg);
    }
}
