/*
 * Pairs an int type code with an optional payload object; the constants give the codes 1 to 8 that
 * chatType can be compared against.
 */
package com.live.honey.bean;

public class MessageEvent {

    public static final int REFRESH_MESSAGE_LIST = 1;
    public static final int REFRESH_GROUP_NEW_MESSAGE = 2;
    public static final int REFRESH_NEW_MESSAGE = 3;
    public static final int MESSAGE_SUM_UNREAD = 4;
    public static final int MESSAGE_SENT_STATE = 5;
    public static final int REFRESH_GUIDE_TASK = 6;
    public static final int REMOVE_MESSAGE = 7;
    public static final int RECALL_MESSAGE = 8;

    public int chatType;
    public Object data;

    public MessageEvent(int chatType, Object data) {
        this.chatType = chatType;
        this.data = data;
    }

    /**
     * Leaves data null, so receivers of such events must not assume a payload is present.
     */
    public MessageEvent(int chatType) {
        this.chatType = chatType;
    }

}
