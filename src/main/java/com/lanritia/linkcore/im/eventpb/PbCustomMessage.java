/*
 * Binds PbBaseMessage to DownCustomMessage, so getMessage returns that type without casting.
 */
package com.lanritia.linkcore.im.eventpb;

import com.lanritia.linkcore.im.impb.bean.DownCustomMessage;

/**
 * 用户消息体
 *
 */
public class PbCustomMessage extends PbBaseMessage<DownCustomMessage> {

    public PbCustomMessage(DownCustomMessage message) {
        super(message);
    }
}
