/*
 * Live request to the reportRoulette path that sends sessionGameId under the key "gameId", with a
 * plain BaseApiBean reply.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.welvavik.core.api.base.BaseApiBean;

public class StopRouletteRequest extends BaseLiveRequest<BaseApiBean> {
    public StopRouletteRequest(String sessionGameId) {
        mParams.put("gameId", sessionGameId);
    }

    @Override
    public String getPath() {
        return "/api/live/roulette/reportRoulette";
    }
}
