/*
 * Packet with no content: clear does nothing, the body is an empty array, and id and type are
 * null.
 */
package com.lanritia.im.hani.packet;

public class QuitListPacket extends ImPacket {
    @Override
    public void clear() {

    }

    @Override
    public byte[] getBody() {
        return new byte[0];
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getPacketType() {
        return null;
    }
}
