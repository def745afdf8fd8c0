/*
 * Wraps a decoded Live.CoverMessage as the room event for COVER units.
 */
package com.live.honey.live.proto;

public class PbCoverMessage extends PbRoomMessage<Live.CoverMessage> {
    public PbCoverMessage(Live.CoverMessage msg) {
        super(msg);
    }
}
