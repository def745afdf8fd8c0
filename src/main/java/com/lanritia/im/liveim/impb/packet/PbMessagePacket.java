/*
 * Turns a wire Message into a PbPacket body: the constructor encodes the message and stores it
 * with the given type byte. newPacket wraps an IMessage's data, id and time in a ClientMsg and
 * uses type 5.
 */
package com.lanritia.im.liveim.impb.packet;

import com.lanritia.im.live.im.connector.bean.UpProtos;
import com.lanritia.im.liveim.message.IMessage;
import com.squareup.wire.Message;

import okio.ByteString;

public class PbMessagePacket extends PbPacket {

    public PbMessagePacket(byte type, Message msg) {
        super();
        byte[] data = msg.encode();
        initPacket(type, data);
    }

    public static PbMessagePacket newPacket(IMessage msg) {
        com.lanritia.im.live.im.connector.bean.UpProtos.ClientMsg clientMsg = new UpProtos.ClientMsg.Builder()
                .setData(ByteString.of(msg.getData()))
                .setMsgid(msg.getMsgId())
                .setMsgTime(msg.getMsgTime())
                .build();

        return new PbMessagePacket((byte) 5, clientMsg);
    }

}
