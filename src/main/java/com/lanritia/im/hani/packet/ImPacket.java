/*
 * Adds an abstract clear() to the Packet contract for IM packets.
 */
package com.lanritia.im.hani.packet;

/**
 * im 专用一包实现
 */
public abstract class ImPacket implements Packet {
    public abstract void clear();
}
