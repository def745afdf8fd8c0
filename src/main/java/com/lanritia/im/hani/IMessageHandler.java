/*
 * Handles one packet of type T; connections store handlers keyed by message type.
 */
package com.lanritia.im.hani;

import com.lanritia.im.hani.packet.Packet;

/**
 * @desc: 消息处理器
 */

public interface IMessageHandler<T extends Packet> {

    public boolean handle(T pkt) throws Exception;
}
