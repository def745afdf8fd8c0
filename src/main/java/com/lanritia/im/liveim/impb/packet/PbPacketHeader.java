/*
 * Holds the header fields shared by every protocol packet and converts them to and from a fixed
 * 6-byte layout: a type byte, a big-endian int sequence id and an ext byte. encode writes at the
 * buffer's current position. decode reads in the same order and fills and returns the header
 * passed in rather than a new one. Equality compares message type and sequence id only, not ext.
 */
package com.lanritia.im.liveim.impb.packet;

import com.lanritia.im.hani.packet.Packet;
import com.lanritia.im.liveim.impb.bean.ProtocolType;

public class PbPacketHeader implements Packet {

    public byte msgType;
    public int seqId = 0;
    public byte ext = 0;

    @Override
    public String getId() {
        return seqId + "";
    }

    public byte getMsgType() {
        return msgType;
    }

    public void setMsgType(byte type) {
        this.msgType = type;
    }

    public int getSeqId() {
        return seqId;
    }

    public void setSeqId(int seqId) {
        this.seqId = seqId;
    }

    public short getExt() {
        return ext;
    }

    public void setExt(byte ext) {
        this.ext = ext;
    }

    /**
     * Has no body, so resetting a header changes none of its fields.
     */
    public void reset() {

    }

    @Override
    public byte[] getBody() {
        // A header has no payload of its own; the packet body is assembled by
        // PbPacketBase.getBody.
        return new byte[0];
    }

    @Override
    public String getPacketType() {
        return ProtocolType.typeName((char) msgType);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        PbPacketHeader that = (PbPacketHeader) obj;

        if (msgType != that.msgType) {
            return false;
        }
        return seqId == that.seqId;

    }

    @Override
    public int hashCode() {
        int result = (int) msgType;
        result = 31 * result + (this.seqId ^ (this.seqId >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "PbPacketHeader{" +
                "msgType=" + msgType +
                ", seqId=" + seqId +
                ", ext=" + ext +
                '}';
    }

    /**
     * Needs 6 remaining bytes; with fewer, a ByteBuffer underflow exception is thrown before any
     * field is assigned.
     */
    public static PbPacketHeader decode(PbPacketHeader header, java.nio.ByteBuffer buffer) {

        byte msgType = buffer.get();

        int seqId = buffer.getInt();

        header.ext = buffer.get();
        header.seqId = seqId;
        header.msgType = msgType;

        return header;
    }

    public static void encode(PbPacketHeader header, java.nio.ByteBuffer buffer) {

        buffer.put(header.msgType);

        buffer.putInt(header.seqId);

        buffer.put(header.ext);
    }

    /**
     * 消息类型
     */
    public @interface MsgType {
    }

}
