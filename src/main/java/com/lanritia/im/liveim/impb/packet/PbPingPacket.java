/*
 * Ping packet: message type 1 with an empty but non-null payload; its two overrides only delegate
 * to the superclass.
 */
package com.lanritia.im.liveim.impb.packet;

public class PbPingPacket extends PbPacket {

    public PbPingPacket() {
        super();
        this.setType((byte) 1);
        setData(new byte[0]);
    }

    @Override
    public byte[] getBody() {
        return super.getBody();
    }

    @Override
    public byte[] getData() {
        return super.getData();
    }
}
