/*
 * Wraps a decoded Live.ChatMsg as the room event for Chat_MSG units.
 */
package com.live.honey.live.proto;

public class PbChatMsg extends PbRoomMessage<Live.ChatMsg> {
    public PbChatMsg(Live.ChatMsg msg) {
        super(msg);
    }
}
