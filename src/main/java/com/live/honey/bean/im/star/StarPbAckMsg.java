/*
 * Acknowledgement packet: it wraps an SKAckMsg holding lastId as its last unique id, a fresh
 * message id and the current time, and is typed ACK_MSG (14).
 */
package com.live.honey.bean.im.star;

/**
 * 消息回执ACK
 */
public class StarPbAckMsg extends StarPbPacket<StarPb.SKAckMsg> {

    public StarPbAckMsg(String lastId) {
        StarPb.SKAckMsg.Builder builder = StarPb.SKAckMsg.newBuilder();
        builder.setLastUniqueId(lastId);
        builder.setMsgid(getUUID());
        builder.setMsgTime(System.currentTimeMillis());
        setMsg(builder.build());
        setType(StarPbPacket.ACK_MSG);
    }
}
