/*
 * Builds the request for the userApply voice operation, filling its parameters from the room id,
 * seat number and invite flag, with a LinkDataSingleBean result.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.live.honey.live.bean.LinkDataSingleBean;

public class UserApplyRequest extends BaseLiveRequest<LinkDataSingleBean> {

    /**
     * All three values go into the parameters as passed, with no null or empty check.
     */
    public UserApplyRequest(String roomId, String seatNo,String isInvite) {
        mParams.put("roomId", roomId);
        mParams.put("seatNo", seatNo);
        mParams.put("isInvite", isInvite);
    }

    @Override
    public String getPath() {
        return "/api/voice/operation/userApply";
    }

}
