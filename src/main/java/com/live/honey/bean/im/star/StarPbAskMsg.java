/*
 * Sync request packet: it wraps an SKAskMsg whose last unique id is the uid argument, with a fresh
 * message id and time, and is typed ASK_MSG (12).
 */
package com.live.honey.bean.im.star;

/**
 * 消息同步ASK
 */
public class StarPbAskMsg extends StarPbPacket<StarPb.SKAskMsg> {

    public StarPbAskMsg(String uid) {
        StarPb.SKAskMsg.Builder builder = StarPb.SKAskMsg.newBuilder();
        builder.setLastUniqueId(uid);
        builder.setMsgid(getUUID());
        builder.setMsgTime(System.currentTimeMillis());
        setMsg(builder.build());
        setType(StarPbPacket.ASK_MSG);
    }
}
