/*
 * Kicks a user out of a room by sending roomId, remoteId and kickoutId to the kickOut endpoint,
 * and expects only a base result.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.welvavik.core.api.base.BaseApiBean;

/**
 * Description: 踢人
 */
public class KickOutRequest extends BaseLiveRequest<BaseApiBean> {

    public KickOutRequest(String roomId, String remoteId, String kickoutId) {
        mParams.put("roomId", roomId);
        mParams.put("remoteId", remoteId);
        mParams.put("kickoutId", kickoutId);
    }

    @Override
    public String getPath() {
        return "/api/voice/operation/kickOut";
    }
}
