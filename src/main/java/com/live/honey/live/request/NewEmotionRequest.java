/*
 * Fetches the new list of speaking-warning emoticons as a NewEmotionListBean, and the constructor
 * adds no parameters.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.live.honey.live.bean.NewEmotionListBean;

/**
 * Description: 新版发言警告表情
 */
public class NewEmotionRequest extends BaseLiveRequest<NewEmotionListBean> {

    public NewEmotionRequest() {
    }

    @Override
    public String getPath() {
        return "/api/voice/room/newEmoticonList";
    }

}
