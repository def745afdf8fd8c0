package com.welvavik.starim.socket.common.interfaces.default_protocol;

import com.welvavik.starim.core.protocol.IReaderProtocol;

import java.nio.ByteBuffer;

public class DefaultNormalReaderProtocol implements IReaderProtocol {

    /**
     * convert the header bytes to the body length of one packet
     *
     * @param header the array be read from socket,and the size of it
     *               just the length of the getHeaderLength().
     * @return the body length, or 0 if the header is missing or too short
     */
    @Override
    public int getBodyLength(byte[] header) {
        if (header==null||header.length<getHeaderLength()){
            return 0;
        }

        ByteBuffer buffer = ByteBuffer.wrap(header);
        int length = buffer.getInt();
        // ByteBuffer reads the first four bytes big-endian, and that count includes the seven
        // header bytes after it; e.g. a field of 107 gives a 100-byte body.
        return length - (getHeaderLength()-4);
    }

    /**
     * custom the length supported by header
     * @return the length can be processed
     */
    @Override
    public int getHeaderLength() {
        // Every header must be this long, or getBodyLength returns 0.
        return 11;
    }
}
