/*
 * Live request with no parameters, sent to the room emoticonList path, with its reply typed as
 * EmotionListBean.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.live.honey.live.bean.EmotionListBean;

public class EmotionRequest extends BaseLiveRequest<EmotionListBean> {
    @Override
    public String getPath() {
        return "/api/voice/room/emoticonList";
    }
}
