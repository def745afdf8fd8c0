package com.welvavik.starim.core.iocore.interfaces;

/**
 * A packet the client writes to the socket.
 */
public interface ISendable {

    /**
     * The whole packet, header included, exactly as it goes on the wire.
     */
    byte[] parse();

    int getSendType();

    /**
     * The sequence id of the packet last made by parse().
     */
    int getSeqId();

    /**
     * Waits for the reply to this packet; null when none is wanted.
     */
    IMCallBack getCallBack();
}
