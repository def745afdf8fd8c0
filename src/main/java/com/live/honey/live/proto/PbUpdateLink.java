/*
 * Room event for UPDATE_LINK_DATA units, carrying an UpdateLinkBean rather than a protobuf.
 */
package com.live.honey.live.proto;

public class PbUpdateLink extends PbRoomMessage<UpdateLinkBean> {
    public PbUpdateLink(UpdateLinkBean msg) {
        super(msg);
    }
}
