/*
 * Wraps a decoded Live.Effect as the room event for EFFECT units.
 */
package com.live.honey.live.proto;

public class PbEffect extends PbRoomMessage<Live.Effect> {

    public PbEffect(Live.Effect msg) {
        super(msg);
    }
}
