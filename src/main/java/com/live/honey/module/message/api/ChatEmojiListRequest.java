/*
 * Gives the server path for the chat emotion list request, typed as ChatEmotionListBean.
 */
package com.live.honey.module.message.api;

import com.live.honey.base.request.BaseApiRequest;
import com.live.honey.bean.ChatEmotionListBean;

public class ChatEmojiListRequest extends BaseApiRequest<ChatEmotionListBean> {
    @Override
    public String getPath() {
        return "/api/im/emotion/emotionList";
    }
}
