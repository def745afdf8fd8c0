/*
 * Wraps a raw message payload with an id and a timestamp, as an event that also satisfies
 * IMessage. A message built from bytes gets a fresh local id and the current time, while one built
 * from a server message takes both from the server.
 */
package com.lanritia.im.liveim.message;

import com.lanritia.eventext.base.BaseEvent;
import com.lanritia.im.hani.util.UniqueIDentity;
import com.lanritia.im.live.im.connector.bean.DownProtos;

/**
* 消息基类
*/
public class BaseMessage extends BaseEvent implements IMessage {

    public String msgId;
    public long msgTime;
    public byte[] data;

    /**
     * For local messages, the id comes from UniqueIDentity.nextId() and the time is the wall-clock
     * milliseconds at construction.
     */
    public BaseMessage(byte[] data) {
        this.data = data;
        this.msgId = UniqueIDentity.nextId();
        this.msgTime = System.currentTimeMillis();
    }

    public BaseMessage(DownProtos.ServerMsg message) {
        // The server payload is turned into a plain byte array so getData can return it directly.
        this.data = message.data.toByteArray();
        this.msgId = message.msgid;
        this.msgTime = message.msg_time;
    }

    public static BaseMessage fromData(byte[] data) {
        return new BaseMessage(data);
    }

    public static BaseMessage fromServerMsg(DownProtos.ServerMsg message, String extra) {
        return new BaseMessage(message);
    }

    @Override
    public byte[] getData() {
        return data;
    }

    @Override
    public String getMsgId() {
        return msgId;
    }

    @Override
    public long getMsgTime() {
        return msgTime;
    }
    
}
