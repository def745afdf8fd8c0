/*
 * Unlocks one mic seat, the reverse of LockMicSeatRequest, using the same room id and seat number
 * keys.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.welvavik.core.api.base.BaseApiBean;

/**
 * Description: 解锁麦
 */
public class UnlockMicSeatRequest extends BaseLiveRequest<BaseApiBean> {

    public UnlockMicSeatRequest(String roomId, String seatNo) {
        mParams.put("roomId", roomId);
        mParams.put("seatNo", seatNo);
    }

    @Override
    public String getPath() {
        return "/api/voice/operation/unlockMicSeat";
    }

}
