/*
 * Removes a user from a mic seat by sending the room id, the seat number and the target user's
 * remoteId, all as strings, to the hugDownMicSeat endpoint.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.welvavik.core.api.base.BaseApiBean;

/**
 * Description: 抱下麦
 */
public class HugDownMicRequest extends BaseLiveRequest<BaseApiBean> {

    public HugDownMicRequest(String roomId, String seatNo, String remoteId) {
        mParams.put("roomId", roomId);
        mParams.put("seatNo", seatNo);
        mParams.put("remoteId", remoteId);
    }

    @Override
    public String getPath() {
        return "/api/voice/operation/hugDownMicSeat";
    }
}
