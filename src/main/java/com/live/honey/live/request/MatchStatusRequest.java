/*
 * Sends no parameters and reads the same AudioMatchStartBean as the start and action requests.
 */
package com.live.honey.live.request;

import com.live.honey.bean.AudioMatchStartBean;
import com.live.honey.live.base.BaseLiveRequest;

/**
 * 查询速配状态，匹配中按返回的wait秒数轮询
 */
public class MatchStatusRequest extends BaseLiveRequest<AudioMatchStartBean> {

    @Override
    public String getPath() {
        return "/api/voice/match/status";
    }
}
