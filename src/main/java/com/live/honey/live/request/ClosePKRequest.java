/*
 * Ends a PK battle: the constructor stores pkId and roomId as string parameters, and getPath
 * points at the battle close endpoint.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.welvavik.core.api.base.BaseApiBean;

/**
 * Description: 关闭PK
 */
public class ClosePKRequest extends BaseLiveRequest<BaseApiBean> {

    public ClosePKRequest(String pkId, String roomId) {
        mParams.put("pkId", pkId);
        mParams.put("roomId", roomId);
    }

    @Override
    public String getPath() {
        return "/api/voice/battle/close";
    }
}
