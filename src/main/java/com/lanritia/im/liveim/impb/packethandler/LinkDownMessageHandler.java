/*
 * Reuses the inherited handle, which still returns false, but replaces dispatch so that only
 * type-12 server messages are acted on, each becoming a LinkDownMessage event; type 6 is not
 * dispatched by this subclass.
 */
package com.lanritia.im.liveim.impb.packethandler;

import com.lanritia.eventext.NotifyDispatcher;
import com.lanritia.im.live.im.connector.bean.DownProtos;
import com.lanritia.im.liveim.impb.packet.PbPacket;
import com.lanritia.im.liveim.impb.util.PbConvertUtil;
import com.lanritia.im.liveim.message.LinkDownMessage;
import com.lanritia.im.liveim.service.im.LiveXSessionService;
import com.squareup.wire.Message;

public class LinkDownMessageHandler extends DownMessageHandler {

    @Override
    public void dispatchServerMessage(PbPacket packet) {
        Message message = PbConvertUtil.decode(packet);
        if (message == null) {
            return;
        }

        if (message instanceof DownProtos.ServerMsg) {
            if (packet.getPacketHeader().getMsgType() == 12) {
                NotifyDispatcher.dispatchEvent(LinkDownMessage.createLinkDown(
                        ((DownProtos.ServerMsg) message), LiveXSessionService.class.getSimpleName()));
                // Clearing happens after the event has been built, so the payload is dropped only
                // once it has been decoded.
                packet.clear();
            }
        }
    }
}
