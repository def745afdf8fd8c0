/*
 * Request for the gold-bean endpoint, answered with a plain BaseApiBean.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.welvavik.core.api.base.BaseApiBean;

/**
 * 音频对聊抢金豆：上报完成的阶段
 */
public class GoldBeanRequest extends BaseLiveRequest<BaseApiBean> {

    /**
     * All four values go into the inherited parameter map with no emptiness check, unlike the
     * match requests.
     */
    public GoldBeanRequest(String src, String showId, String channelId, String remoteId) {
        mParams.put("src", src);
        mParams.put("showId", showId);
        mParams.put("channelId", channelId);
        mParams.put("remoteId", remoteId);
    }

    @Override
    public String getPath() {
        return "/api/voice/match/getBeans";
    }
}
