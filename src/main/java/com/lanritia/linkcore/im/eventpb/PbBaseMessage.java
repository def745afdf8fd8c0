/*
 * Base event that wraps one Wire message of type T together with a channel id, message id and
 * time. Subclasses only fix T.
 */
package com.lanritia.linkcore.im.eventpb;

import com.lanritia.eventext.base.BaseEvent;
import com.squareup.wire.Message;

public abstract class PbBaseMessage<T extends Message> extends BaseEvent {

    public String channelId;
    public String msgId;
    public long msgTime;
    public T message;

    /**
     * Only the payload is set here. channelId and msgId stay null and msgTime stays 0 until their
     * setters run.
     */
    public PbBaseMessage(T message) {
        this.message = message;
    }

    public String getChannelId() {
        return channelId;
    }

    public T getMessage() {
        return message;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }
}
