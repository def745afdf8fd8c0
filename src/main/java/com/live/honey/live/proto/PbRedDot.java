/*
 * Wraps a decoded Live.RedDot as the room event for RED_DOT units.
 */
package com.live.honey.live.proto;

public class PbRedDot extends PbRoomMessage<Live.RedDot> {

    public PbRedDot(Live.RedDot msg) {
        super(msg);
    }
}
