/*
 * Live request with no parameters to the startRoulette path, expecting a plain BaseApiBean reply.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.welvavik.core.api.base.BaseApiBean;

public class StartRouletteRequest extends BaseLiveRequest<BaseApiBean> {
    @Override
    public String getPath() {
        return "/api/live/roulette/startRoulette";
    }
}
