/*
 * An empty or null matchType sends no type parameter; otherwise it goes under type. The answer is
 * a RecommendUserBean.
 */
package com.live.honey.live.request;

import android.text.TextUtils;

import com.live.honey.bean.RecommendUserBean;
import com.live.honey.live.base.BaseLiveRequest;

/**
 * 未匹配到时的推荐用户
 */
public class MatchRecommendRequest extends BaseLiveRequest<RecommendUserBean> {

    public MatchRecommendRequest(String matchType) {
        if (!TextUtils.isEmpty(matchType)) {
            mParams.put("type", matchType);
        }
    }

    @Override
    public String getPath() {
        return "/api/voice/match/recommend";
    }
}
