/*
 * A send task that wraps its message in a link packet from PbLinkPacket instead of the message
 * packet its parent builds.
 */
package com.lanritia.im.liveim.send;

import com.lanritia.im.hani.AbsConnection;
import com.lanritia.im.liveim.impb.packet.PbLinkPacket;
import com.lanritia.im.liveim.impb.packet.PbPacket;

public class LinkUpSendTask extends MessageSendTask {


    protected LinkUpSendTask() {
        super(null, null);
    }

    @Override
    public PbPacket createPacket(AbsConnection connection) {
        return PbLinkPacket.newPacket(message);
    }

}
