/*
 * Wraps a decoded Live.rouletteMessage as the room event for ROULETTE units.
 */
package com.live.honey.live.proto;

public class PbRoulettle extends PbRoomMessage<Live.rouletteMessage> {
    public PbRoulettle(Live.rouletteMessage msg) {
        super(msg);
    }
}
