/*
 * Receives raw downlink packets from the event bus and decodes each into a Group of units.
 * PbToMsgUtils turns the units into message objects, and each message not seen before goes to
 * NotifyDispatcher. Duplicates are dropped by message id, checked against a bounded list of recent
 * ids that this handler keeps across packets.
 */
package com.lanritia.linkcore.im.impb.packethandler;

import com.lanritia.eventext.NotifyDispatcher;
import com.lanritia.im.liveim.impb.event.subcriber.LinkDownSubscriber;
import com.lanritia.im.liveim.message.LinkDownMessage;
import com.lanritia.linkcore.im.eventpb.PbBaseMessage;
import com.lanritia.linkcore.im.impb.bean.Group;
import com.lanritia.linkcore.im.impb.utils.PbToMsgUtils;
import com.lanritia.logutil.LogUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LinkGroupMsgHandler extends LinkDownSubscriber {
    /**
     * Ids are kept in arrival order, oldest first, which the trim below relies on.
     */
    public ArrayList<String> receivedMsgIds = new ArrayList<>();

    public final void liveMessage(byte[] data) throws IOException {
        Group downGroup = Group.ADAPTER.decode(data);
        // The field is public and can be set to null from outside, so it is recreated here before
        // contains and add use it.
        if (receivedMsgIds == null) {
            receivedMsgIds = new ArrayList<>();
        }

        ArrayList<PbBaseMessage> messages = new ArrayList<>();
        PbToMsgUtils.addMessages(downGroup, messages);

        for (PbBaseMessage msg : messages) {
            if (msg == null) {
                continue;
            }

            String id = msg.getMsgId();
            // This is a linear search, and a null id matches like any other, so only the first
            // null-id message passes.
            if (receivedMsgIds.contains(id)) {
                LogUtil.log("过滤: " + id);
                continue;
            }

            receivedMsgIds.add(id);

            // 消息 ID 过多，删除旧的
            if (receivedMsgIds.size() > 1000) {
                receivedMsgIds.subList(0, 800).clear();
            }

            // The id is recorded before dispatch, so if dispatch throws, the rest of the batch is
            // lost but this id still counts as seen.
            NotifyDispatcher.dispatchEvent(msg);
        }

        messages.clear();
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventLinkDownMessage(LinkDownMessage message) {
        // Decode and dispatch failures are only logged, so one bad packet does not stop later
        // events.
        try {
            liveMessage(message.getData());
        } catch (Exception e) {
            LogUtil.log("onEventLinkDownMessage error: " + e);
        }
    }

}
