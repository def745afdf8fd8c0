/*
 * Wraps a decoded Live.UpdateSingleGift as the event for UPDATE_SINGLE_GIFT units.
 */
package com.live.honey.live.proto;

public class PbUpdateSingleGift extends PbRoomMessage<Live.UpdateSingleGift> {
    public PbUpdateSingleGift(Live.UpdateSingleGift msg) {
        super(msg);
    }
}
