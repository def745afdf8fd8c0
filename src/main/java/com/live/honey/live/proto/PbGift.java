/*
 * Room event for GIFT units; FlyPbGift extends it with offset and playing state.
 */
package com.live.honey.live.proto;

public class PbGift extends PbRoomMessage<Live.Gift> {

    public PbGift(Live.Gift msg) {
        super(msg);
    }
}
