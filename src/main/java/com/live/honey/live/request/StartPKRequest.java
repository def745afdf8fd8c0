/*
 * Starts a PK battle from the given room and sends only the room id to the battle start endpoint.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.welvavik.core.api.base.BaseApiBean;

/**
 * Description: 主动发起PK
 */
public class StartPKRequest extends BaseLiveRequest<BaseApiBean> {

    public StartPKRequest(String roomId) {
        mParams.put("roomId", roomId);
    }

    @Override
    public String getPath() {
        return "/api/voice/battle/start";
    }
}
