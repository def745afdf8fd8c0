/*
 * Lifts the mute on one mic seat by sending the room id and seat number as strings to the
 * unMuteMicSeat endpoint.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.welvavik.core.api.base.BaseApiBean;

/**
 * Description: 解禁麦
 */
public class UnMuteMicSeatRequest extends BaseLiveRequest<BaseApiBean> {

    public UnMuteMicSeatRequest(String roomId, String seatNo) {
        mParams.put("roomId", roomId);
        mParams.put("seatNo", seatNo);
    }

    @Override
    public String getPath() {
        return "/api/voice/operation/unMuteMicSeat";
    }

}
