/*
 * Wraps a decoded Live.Heart as the room event for HEART units.
 */
package com.live.honey.live.proto;

public class PbHeart extends PbRoomMessage<Live.Heart> {
    public PbHeart(Live.Heart msg) {
        super(msg);
    }
}
