/*
 * Wraps a decoded Live.AnnounceMessage as the room event for ANNOUNCE units.
 */
package com.live.honey.live.proto;

public class PbAnnounceMessage extends PbRoomMessage<Live.AnnounceMessage> {
    public PbAnnounceMessage(Live.AnnounceMessage msg) {
        super(msg);
    }
}
