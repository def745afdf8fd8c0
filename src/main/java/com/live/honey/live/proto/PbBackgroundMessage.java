/*
 * Wraps a decoded Live.BackgroundMessage as the room event for BACKGROUND units.
 */
package com.live.honey.live.proto;

public class PbBackgroundMessage extends PbRoomMessage<Live.BackgroundMessage> {
    public PbBackgroundMessage(Live.BackgroundMessage msg) {
        super(msg);
    }
}
