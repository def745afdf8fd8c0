/*
 * Turns server-message packets of type 6 into BaseMessage events. handle passes every packet to
 * dispatchServerMessage, which decodes it with PbConvertUtil and builds the event tagged with the
 * LiveXSessionService class name. It then publishes the event through NotifyDispatcher and clears
 * the packet.
 */
package com.lanritia.im.liveim.impb.packethandler;

import com.lanritia.eventext.NotifyDispatcher;
import com.lanritia.im.live.im.connector.bean.DownProtos;
import com.lanritia.im.liveim.impb.packet.PbPacket;
import com.lanritia.im.liveim.impb.util.PbConvertUtil;
import com.lanritia.im.liveim.message.BaseMessage;
import com.lanritia.im.liveim.service.im.LiveXSessionService;
import com.squareup.wire.Message;

public class DownMessageHandler implements ICloseableMessageHandler<PbPacket> {

    @Override
    public boolean handle(PbPacket packet) {

        dispatchServerMessage(packet);

        // Returns false whatever the packet type or decode outcome.
        return false;
    }

    public void dispatchServerMessage(PbPacket packet) {
        Message message = PbConvertUtil.decode(packet);
        if (message == null) {
            return;
        }

        if (message instanceof DownProtos.ServerMsg) {
            // Type 12 also decodes as ServerMsg but is ignored here; LinkDownMessageHandler covers
            // it.
            if (packet.getPacketHeader().getMsgType() == 6) {
                BaseMessage baseMessage = BaseMessage.fromServerMsg(
                        ((DownProtos.ServerMsg) message), LiveXSessionService.class.getSimpleName());
                NotifyDispatcher.dispatchEvent(baseMessage);
                packet.clear();
            }
        }
    }

    @Override
    public void close() {
    }
}
