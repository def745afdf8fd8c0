/*
 * Joins IMessageHandler and Closeable so a packet handler can also be released with close.
 */
package com.lanritia.im.liveim.impb.packethandler;

import com.lanritia.im.hani.IMessageHandler;
import com.lanritia.im.hani.packet.Packet;

import java.io.Closeable;

public interface ICloseableMessageHandler<T extends Packet> extends IMessageHandler<T>, Closeable {
}
