package com.welvavik.starim.core.protocol;

/**
 * Tells the reader how to cut the byte stream into frames: first a header of getHeaderLength()
 * bytes, then a body of the length getBodyLength gives for that header.
 */
public interface IReaderProtocol {

    int getHeaderLength();

    int getBodyLength(byte[] header);
}
