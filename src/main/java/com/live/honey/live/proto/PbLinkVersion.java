/*
 * Wraps a decoded Live.LinkVersion as the room event for LINK_VERSION units.
 */
package com.live.honey.live.proto;

public class PbLinkVersion extends PbRoomMessage<Live.LinkVersion> {
    public PbLinkVersion(Live.LinkVersion msg) {
        super(msg);
    }
}
