/*
 * Holds a packet's type and body, and decodes incoming buffers: a version byte checked against the
 * platform type, then a header, then a body whose handling depends on the header's message type.
 */
package com.lanritia.im.liveim.impb.packet;

import com.lanritia.im.liveim.IMKit;
import com.lanritia.im.liveim.impb.keystore.PbKeyStoreHelper;
import com.squareup.wire.Message;

import java.nio.ByteBuffer;

import org.iq80.snappy.Snappy;

public class PbPacket extends PbPacketBase {
    public PbPacket() {
        super();
    }

    public void initPacket(byte logicalHeader, byte[] data) {
        setType(logicalHeader);
        setData(data);
    }

    public PbPacket(byte logicalHeader, byte[] data) {
        super();
        initPacket(logicalHeader, data);
    }

    public PbPacket(byte type, Message msg) {
        super();
        byte[] data = msg.encode();
        initPacket(type, data);
    }


    public static PbPacket decodeBuffer(ByteBuffer buffer) throws Exception {

        PbPacket packet = new PbPacket();

        int ver     = buffer.get();
        int version = IMKit.getInstance().getPlatformType();

        if (ver != version) {
            throw new Exception("invalid version");
        }


        PbPacketHeader.decode(packet.getPacketHeader(), buffer);
        // The body length is the backing array's full length minus 7, so the array must hold
        // exactly this packet, with 7 bytes before the body; e.g. a 27-byte array gives a 20-byte
        // body.
        byte[] data = new byte[(buffer.array().length) - 7];
        buffer.get(data);


        // Bit 0 of the header ext marks a Snappy-compressed body
        boolean isCompress = (packet.header.getExt() & 1) != 0;

        // Type 2, named PONG by ProtocolType.typeName, keeps the body as read; type 4, SAUTH_RET,
        // goes through encodeSecret; every other type goes through decodeSecret.
        if (packet.getPacketHeader().getMsgType() == 2) {
            packet.setData(data);
            return packet;
        }

        if (packet.getPacketHeader().getMsgType() == 4) {
            packet.setData(ByteBuffer.wrap(PbKeyStoreHelper.getInstance().encodeSecret(data)));
            return packet;
        }

            byte[] decodeBytes = PbKeyStoreHelper.getInstance().decodeSecret(data);
            // Decompression comes after decodeSecret, so Snappy only ever receives the decoded
            // bytes.
            if (!isCompress) {
                packet.setData(ByteBuffer.wrap(decodeBytes));
                return packet;
            } else {
                byte[] outBytes = Snappy.uncompress(decodeBytes, 0, decodeBytes.length);
                packet.setData(ByteBuffer.wrap(outBytes));
                return packet;
            }
    }


}
