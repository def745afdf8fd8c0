/*
 * Wraps a decoded Live.BackpackNum as the room event for BACKPACK_NUM units.
 */
package com.live.honey.live.proto;

public class PbBackpackNum extends PbRoomMessage<Live.BackpackNum> {
    public PbBackpackNum(Live.BackpackNum msg) {
        super(msg);
    }
}
