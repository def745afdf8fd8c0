/*
 * Invites a user to a given mic seat with the same three parameters and the same hugUpMicSeat path
 * as HugUpMicRequest, so the two classes differ only in name.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.welvavik.core.api.base.BaseApiBean;

/**
 * Description: 邀请用户到某个位置麦克风
 */
public class InviteUserRequest extends BaseLiveRequest<BaseApiBean> {

    public InviteUserRequest(String roomId, String seatNo, String remoteId) {
        mParams.put("roomId", roomId);
        mParams.put("seatNo", seatNo);
        mParams.put("remoteId", remoteId);
    }

    @Override
    public String getPath() {
        return "/api/voice/operation/hugUpMicSeat";
    }
}
