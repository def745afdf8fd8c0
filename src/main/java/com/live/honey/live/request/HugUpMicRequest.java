/*
 * Places a user onto a mic seat by sending the room id, the seat number and the remoteId to the
 * hugUpMicSeat endpoint, which InviteUserRequest also uses.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.welvavik.core.api.base.BaseApiBean;

/**
 * Description: 抱用户上麦
 */
public class HugUpMicRequest extends BaseLiveRequest<BaseApiBean> {

    public HugUpMicRequest(String roomId, String seatNo, String remoteId) {
        mParams.put("roomId", roomId);
        mParams.put("seatNo", seatNo);
        mParams.put("remoteId", remoteId);
    }

    @Override
    public String getPath() {
        return "/api/voice/operation/hugUpMicSeat";
    }

}
