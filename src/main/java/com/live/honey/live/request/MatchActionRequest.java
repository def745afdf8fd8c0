/*
 * Match action call. The constructor fills the inherited parameter map and getPath names the
 * endpoint. The answer is an AudioMatchStartBean, the same type the start and status requests use.
 */
package com.live.honey.live.request;

import android.text.TextUtils;

import com.live.honey.bean.AudioMatchStartBean;
import com.live.honey.live.base.BaseLiveRequest;

/**
 * 速配页面的操作（优先匹配、选择、取消、退出等），返回操作后的速配状态
 */
public class MatchActionRequest extends BaseLiveRequest<AudioMatchStartBean> {

    /**
     * mode, value and showId are sent only when non-empty; code is sent as decimal text.
     */
    public MatchActionRequest(String mode, int code, String value, String showId) {
        mParams.put("code", String.valueOf(code));
        if (!TextUtils.isEmpty(mode)) {
            // The mode is sent under the key matchMode, not mode.
            mParams.put("matchMode", mode);
        }
        if (!TextUtils.isEmpty(value)) {
            mParams.put("value", value);
        }
        if (!TextUtils.isEmpty(showId)) {
            mParams.put("showId", showId);
        }
    }

    @Override
    public String getPath() {
        return "/api/voice/match/action";
    }
}
