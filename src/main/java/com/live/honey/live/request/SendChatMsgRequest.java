/*
 * Sends the text of one chat message under the msg key and gets back a LiveChatMsgBean; this
 * request adds no room id.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.live.honey.live.bean.LiveChatMsgBean;

/**
 * Description: 直播间发送聊天记录
 */
public class SendChatMsgRequest extends BaseLiveRequest<LiveChatMsgBean> {

    public SendChatMsgRequest(String msg) {
        mParams.put("msg", msg);
    }

    @Override
    public String getPath() {
        return "/api/voice/room/sendChatMsg";
    }
}
