/*
 * Wraps a decoded Live.OnlineNumMessage as the room event for ONLINE_NUM units.
 */
package com.live.honey.live.proto;

public class PbOnlineNumMessage extends PbRoomMessage<Live.OnlineNumMessage> {
    public PbOnlineNumMessage(Live.OnlineNumMessage msg) {
        super(msg);
    }
}
