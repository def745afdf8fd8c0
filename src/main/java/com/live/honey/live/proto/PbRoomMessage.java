/*
 * Generic base for every decoded room event, holding one payload of type T plus a message id,
 * server time, room id and all-platform flag. Only the payload comes through the constructor, so
 * the metadata stays null, 0 or false until its setters run; PbRoomMsgHandler calls them before it
 * dispatches the event as a BaseEvent.
 */
package com.live.honey.live.proto;

import com.lanritia.eventext.base.BaseEvent;

public class PbRoomMessage<T> extends BaseEvent {
    private T msg;
    private String msgId;
    /**
     * Taken from the enclosing group, so every unit in one group gets the same value.
     */
    private long msgTime;
    private String roomId;
    private boolean isAllPlatform;

    public PbRoomMessage(T msg) {
        this.msg = msg;
    }

    public T getMsg() {
        return msg;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public boolean isAllPlatform() {
        return isAllPlatform;
    }

    public void setAllPlatform(boolean allPlatform) {
        isAllPlatform = allPlatform;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public String toString() {
        return "PbRoomMessage{" +
                "msg=" + msg +
                ", msgId='" + msgId + '\'' +
                ", msgTime=" + msgTime +
                ", roomId=" + roomId +
                ", isAllPlatform=" + isAllPlatform +
                '}';
    }
}
