/*
 * Abstract packet codec: parse turns bytes into a Packet, createPacket makes an empty one, and
 * process applies a packet to a connection.
 */
package com.lanritia.im.hani;

import com.lanritia.im.hani.packet.Packet;

import java.nio.ByteBuffer;

/**
 * @desc: 消息解组器
 */
public abstract class IPacketParser {

    public abstract Packet parse(ByteBuffer data)throws Exception;

    public abstract Packet createPacket();

    public abstract void process(AbsConnection connection,Packet packet) throws Exception;
}
