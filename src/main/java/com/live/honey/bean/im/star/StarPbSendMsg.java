/*
 * Chat send packet typed SEND_MSG (11): it wraps a prepared SKMsg with a fresh message id and
 * time, and stores the callback that getCallBack returns.
 */
package com.live.honey.bean.im.star;

import com.welvavik.starim.core.iocore.interfaces.IMCallBack;

/**
 * 消息包裹体
 */
public class StarPbSendMsg extends StarPbPacket<StarPb.SKSendMsg> {

    public StarPbSendMsg(StarPb.SKMsg initFillMsg, IMCallBack callBack) {
        StarPb.SKSendMsg.Builder builder = StarPb.SKSendMsg.newBuilder();
        builder.setMsg(initFillMsg);
        builder.setMsgid(getUUID());
        builder.setMsgTime(System.currentTimeMillis());
        setMsg(builder.build());
        setType(StarPbPacket.SEND_MSG);
        setCallBack(callBack);
    }
}
