/*
 * Mutes one mic seat in a room by room id and seat number; UnMuteMicSeatRequest sends the same
 * pair to the unMuteMicSeat endpoint.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.welvavik.core.api.base.BaseApiBean;

/**
 * Description: 禁麦
 */
public class MuteMicSeatRequest extends BaseLiveRequest<BaseApiBean> {

    public MuteMicSeatRequest(String roomId, String seatNo) {
        mParams.put("roomId", roomId);
        mParams.put("seatNo", seatNo);
    }

    @Override
    public String getPath() {
        return "/api/voice/operation/muteMicSeat";
    }

}
