/*
 * Live request for a member leaving a room: the room id goes out as "roomId" to the live member
 * leave path, with a BaseApiBean reply.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.welvavik.core.api.base.BaseApiBean;

/**
 * 成员离开房间
 */
public class MemberLeaveRequest extends BaseLiveRequest<BaseApiBean> {

    public MemberLeaveRequest(String roomId) {
        mParams.put("roomId", roomId);
    }

    @Override
    public String getPath() {
        return "/api/live/member/leave";
    }
}
