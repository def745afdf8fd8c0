/*
 * Builds an upstream packet of type 11 from an IMessage by packing its data, message id and time
 * into a ClientMsg; the constructor defers to PbMessagePacket, which encodes that message into the
 * packet body.
 */
package com.lanritia.im.liveim.impb.packet;

import com.lanritia.im.live.im.connector.bean.UpProtos;
import com.lanritia.im.liveim.message.IMessage;
import com.squareup.wire.Message;

import okio.ByteString;

public class PbLinkPacket extends PbMessagePacket {

    public PbLinkPacket(byte type, Message msg) {
        super(type, msg);
    }

    public static PbLinkPacket newPacket(IMessage msg) {
        com.lanritia.im.live.im.connector.bean.UpProtos.ClientMsg clientMsg = new UpProtos.ClientMsg.Builder()
                .setData(ByteString.of(msg.getData()))
                .setMsgid(msg.getMsgId())
                .setMsgTime(msg.getMsgTime())
                .build();

        return new PbLinkPacket((byte) 11, clientMsg);
    }
}
