/*
 * Gives the server path for the chat emoji authorization request, typed as ChatEmojiAuthBean.
 */
package com.live.honey.module.message.api;

import com.live.honey.base.request.BaseApiRequest;
import com.live.honey.bean.ChatEmojiAuthBean;

public class ChatEmojiAuthRequest extends BaseApiRequest<ChatEmojiAuthBean> {
    @Override
    public String getPath() {
        return "/api/im/emotion/getEmotionAuth";
    }
}
