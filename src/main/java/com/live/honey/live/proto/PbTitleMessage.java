/*
 * Wraps a decoded Live.TitleMessage as the room event for TITLE units.
 */
package com.live.honey.live.proto;

public class PbTitleMessage extends PbRoomMessage<Live.TitleMessage> {
    public PbTitleMessage(Live.TitleMessage msg) {
        super(msg);
    }
}
