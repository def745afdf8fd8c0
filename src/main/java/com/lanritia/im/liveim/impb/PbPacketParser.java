/*
 * Decodes buffers into PbPacket objects and supplies ping packets when the connection asks for a
 * new packet. Each parsed packet is routed first to a handler registered under the packet's id,
 * then to a reply handler registered for its packet type.
 */
package com.lanritia.im.liveim.impb;

import android.text.TextUtils;

import com.lanritia.im.hani.AbsConnection;
import com.lanritia.im.hani.IMessageHandler;
import com.lanritia.im.hani.IPacketParser;
import com.lanritia.im.hani.packet.Packet;
import com.lanritia.im.liveim.impb.packet.PbPacket;
import com.lanritia.im.liveim.impb.packet.PbPingPacket;

import java.nio.ByteBuffer;

public class PbPacketParser extends IPacketParser {
    @Override
    public Packet parse(ByteBuffer byteBuffer) throws Exception {
        return PbPacket.decodeBuffer(byteBuffer);
    }

    @Override
    public Packet createPacket() {
        return new PbPingPacket();
    }

    @Override
    public void process(AbsConnection connection, Packet packet) throws Exception {
        dispatchPacket(connection, packet);
    }

    public static void dispatchPacket(AbsConnection connection, final Packet result)
        throws Exception {
        IMessageHandler messageHandler = null;
        // A packet with an empty id goes straight to the type-based reply handler.
        if (!TextUtils.isEmpty(result.getId())) {
            messageHandler = connection.getHandler("" + result.getId());
            if (messageHandler != null && messageHandler.handle(result)) {
                return;
            }
        }
        // An id handler that was found but returned false still blocks this fallback, because
        // messageHandler is no longer null. The reply handler runs only when the id is empty or
        // has no handler.
        if (messageHandler == null) {
            messageHandler = connection.getReplyHandler(result.getPacketType());
            if (messageHandler != null) {
                messageHandler.handle(result);
            }
        }
    }
}
