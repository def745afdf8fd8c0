/*
 * Lists the members of one room who can be invited onto a mic and parses them as an
 * OnlineUserListResult; isSupportV2 returns true, as on every /api/room path here.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.live.honey.live.bean.OnlineUserListResult;

/**
 * Description: 获取房间内可邀请上麦成员
 */
public class InviteOnlineUserListRequest extends BaseLiveRequest<OnlineUserListResult> {

    public InviteOnlineUserListRequest(String roomId) {
        mParams.put("roomId", roomId);
    }

    @Override
    public String getPath() {
        return "/api/room/inviteList";
    }

    @Override
    public boolean isSupportV2() {
        return true;
    }
}
