/*
 * Live request to the openBunchGame path carrying roomId and gameId under those same parameter
 * names, with a plain BaseApiBean reply.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.welvavik.core.api.base.BaseApiBean;

public class OpenBunchGameRequest extends BaseLiveRequest<BaseApiBean> {
    public OpenBunchGameRequest(String roomId, String gameId) {
        mParams.put("roomId", roomId);
        mParams.put("gameId", gameId);
    }

    @Override
    public String getPath() {
        return "/api/live/bunch/openBunchGame";
    }
}
