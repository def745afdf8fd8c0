/*
 * Wraps a decoded Live.KickOut as the room event for KICK_OUT units.
 */
package com.live.honey.live.proto;

public class PbKickOut extends PbRoomMessage<Live.KickOut> {

    public PbKickOut(Live.KickOut msg) {
        super(msg);
    }
}
