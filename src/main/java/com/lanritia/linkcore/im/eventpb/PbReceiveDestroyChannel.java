/*
 * Binds PbBaseMessage to ReceiveDestroyChannel, so the event's getMessage yields that type
 * directly.
 */
package com.lanritia.linkcore.im.eventpb;

import com.lanritia.linkcore.im.impb.bean.ReceiveDestroyChannel;

/**
 * 关闭直播间
 *
 */
public class PbReceiveDestroyChannel extends PbBaseMessage<ReceiveDestroyChannel> {

    public PbReceiveDestroyChannel(ReceiveDestroyChannel message) {
        super(message);
    }
}
