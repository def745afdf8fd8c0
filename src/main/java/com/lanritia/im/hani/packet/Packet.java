/*
 * Minimal packet contract: a byte body, an id and a type string.
 */
package com.lanritia.im.hani.packet;

/**
 *    包接口
 */
public interface Packet {
    byte[] getBody();
    String getId();
    String getPacketType();
}
