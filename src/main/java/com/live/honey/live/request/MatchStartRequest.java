/*
 * Builds the match start call, answered with an AudioMatchStartBean.
 */
package com.live.honey.live.request;

import android.text.TextUtils;

import com.live.honey.bean.AudioMatchStartBean;
import com.live.honey.live.base.BaseLiveRequest;

/**
 * 开始声音速配；prior为付费优先匹配
 */
public class MatchStartRequest extends BaseLiveRequest<AudioMatchStartBean> {

    public MatchStartRequest(String matchType, boolean prior) {
        if (!TextUtils.isEmpty(matchType)) {
            mParams.put("type", matchType);
        }
        // prior is always sent, as 1 for true and 0 for false, while type is left out when
        // matchType is empty or null.
        mParams.put("prior", prior ? "1" : "0");
    }

    @Override
    public String getPath() {
        return "/api/voice/match/start";
    }
}
