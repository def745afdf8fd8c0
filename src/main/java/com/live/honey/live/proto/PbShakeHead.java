/*
 * Wraps a decoded Live.ShakeHead as the room event for SHAKE_HEAD units.
 */
package com.live.honey.live.proto;

public class PbShakeHead extends PbRoomMessage<Live.ShakeHead> {
    public PbShakeHead(Live.ShakeHead msg) {
        super(msg);
    }
}
