package com.welvavik.starim.core.pojo;

/**
 * One frame as read from the socket: the header bytes and the body bytes.
 */
public class OriginalData {

    private final byte[] headBytes;

    private final byte[] bodyBytes;

    public OriginalData(byte[] headBytes, byte[] bodyBytes) {
        this.headBytes = headBytes;
        this.bodyBytes = bodyBytes;
    }

    public byte[] getHeadBytes() {
        return headBytes;
    }

    public byte[] getBodyBytes() {
        return bodyBytes;
    }
}
