/*
 * Builds the request for the userFinish voice operation path in a room.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.welvavik.core.api.base.BaseApiBean;

/**
 * 结束连麦
 */

public class UserFinishRequest extends BaseLiveRequest<BaseApiBean> {

    public UserFinishRequest(String roomId, int seatNo) {
        mParams.put("roomId", roomId);
        // A seat number of zero or below is left out, so only positive seats are sent, as text.
        if (seatNo > 0) {
            mParams.put("seatNo", String.valueOf(seatNo));
        }
    }

    @Override
    public String getPath() {
        return "/api/voice/operation/userFinish";
    }

}
