/*
 * Builds outgoing protocol-buffer packets from a 6-byte header and an optional payload, and stamps
 * each new packet with the next id from PbIDUtils and a platform version byte from IMKit. getBody
 * frames the packet behind a 4-byte length prefix. Before that, it has getCodedBuffer
 * snappy-compress payloads over 512 bytes and pass the bytes through
 * PbKeyStoreHelper.decodeAesKey. equals, hashCode, toString and getId look only at the header, so
 * packets with the same type and sequence id compare equal whatever their payloads.
 */
package com.lanritia.im.liveim.impb.packet;

import com.lanritia.im.hani.packet.ImPacket;
import com.lanritia.im.liveim.IMKit;
import com.lanritia.im.liveim.impb.bean.ProtocolType;
import com.lanritia.im.liveim.impb.keystore.PbKeyStoreHelper;
import com.lanritia.im.liveim.impb.util.PbIDUtils;

import java.io.Serializable;
import java.nio.ByteBuffer;

public class PbPacketBase extends ImPacket implements Serializable {

    private static final long serialVersionUID = 1L;

    protected static final int VERSION_SIZE = 1;
    protected static final int DATA_LENGTH_SIZE = 4;
    protected PbPacketHeader header = new PbPacketHeader();
    /**
     * Read from IMKit once per instance at construction; getBody writes it only when a payload is
     * set.
     */
    protected byte version = IMKit.getInstance().getPlatformType();

    private java.nio.ByteBuffer data;

    public PbPacketBase() {
        setSeqId(PbIDUtils.nextId());
    }

    public void setData(byte[] data) {
        this.data = java.nio.ByteBuffer.wrap(data);
    }

    public void setType(byte type) {
        this.header.setMsgType(type);
    }

    public int getSeqId() {
        return header.getSeqId();
    }

    public void setSeqId(int seqId) {
        header.setSeqId(seqId);
    }

    /**
     * PbPacketHeader.reset has an empty body, so after clear the type, sequence id and ext stay as
     * they were, and equals still matches on the header.
     */
    @Override
    public void clear() {
        if (data != null) {
            data.clear();
            data = null;
        }

        if (this.header != null) {
            this.header.reset();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        PbPacketBase packet = (PbPacketBase) obj;
        return header != null ? header.equals(packet.header) : packet.header == null;
    }

    @Override
    public byte[] getBody() {
        if (data == null) {

            // Without a payload the frame is 10 bytes: the prefix value 6, then the 6 header
            // bytes, with no version byte.
            java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(10);

            buffer.putInt(6);

            PbPacketHeader.encode(header, buffer);

            return buffer.array();

        } else {

            // Coding runs before the header is encoded, so an ext flag set by compression is
            // included in the header bytes.
            java.nio.ByteBuffer coded = getCodedBuffer();

            // Example: a 20-byte coded payload gives a 31-byte array whose prefix reads 27,
            // counting version, header and payload but not the prefix itself.
            java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(7 + 4 + coded.array().length);

            buffer.putInt(7 + coded.array().length);

            buffer.put(version);

            PbPacketHeader.encode(header, buffer);

            buffer.put(coded);

            return buffer.array();
        }
    }

    public ByteBuffer getCodedBuffer() {
        if (data.array().length > 0) {
            if (data.array().length > 512) {
                byte[] dData = org.iq80.snappy.Snappy.compress(data.array());

                java.nio.ByteBuffer buffer = java.nio.ByteBuffer.wrap(PbKeyStoreHelper.getInstance().decodeAesKey(dData));
                // ext = 1 marks the payload as snappy-compressed
                header.setExt((byte) 1);
                return buffer;
            } else {
                return ByteBuffer.wrap(PbKeyStoreHelper.getInstance().decodeAesKey(data.array()));
            }
        } else {
            return ByteBuffer.allocate(0);
        }
    }

    public byte[] getData() {
        return data.array();
    }

    @Override
    public String getId() {
        return getSeqId() + "";
    }

    public int getLength() {
        return getBody().length;
    }

    public PbPacketHeader getPacketHeader() {
        return header;
    }

    @Override
    public String getPacketType() {
        return ProtocolType.typeName((char) getType());
    }

    public byte getType() {
        return header.getMsgType();
    }

    public byte getVersion() {
        return version;
    }

    @Override
    public int hashCode() {
        return header != null ? header.hashCode() : 0;
    }

    public void setData(java.nio.ByteBuffer data) {
        this.data = data;
    }

    public String toJson() {
        return toString();
    }

    @Override
    public String toString() {
        return header != null ? header.toString() : "";
    }
}
