/*
 * Locks one mic seat in a room; the room id and seat number are sent as strings, and
 * UnlockMicSeatRequest sends the same pair to unlockMicSeat.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.welvavik.core.api.base.BaseApiBean;

/**
 * Description: 锁麦
 */
public class LockMicSeatRequest extends BaseLiveRequest<BaseApiBean> {

    public LockMicSeatRequest(String roomId, String seatNo) {
        mParams.put("roomId", roomId);
        mParams.put("seatNo", seatNo);
    }

    @Override
    public String getPath() {
        return "/api/voice/operation/lockMicSeat";
    }

}
