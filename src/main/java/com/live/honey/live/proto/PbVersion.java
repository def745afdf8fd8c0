/*
 * Wraps a decoded Live.Version as the room event for VERSION units.
 */
package com.live.honey.live.proto;

public class PbVersion extends PbRoomMessage<Live.Version> {
    public PbVersion(Live.Version msg) {
        super(msg);
    }
}
