/*
 * Lists the members of a room who are not on a mic and parses them as an OnlineUserListResult, the
 * same result type InviteOnlineUserListRequest uses; isSupportV2 returns true.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.live.honey.live.bean.OnlineUserListResult;

/**
 * Description: 获取房间内非麦上成员列表
 */
public class OnlineUserListRequest extends BaseLiveRequest<OnlineUserListResult> {

    public OnlineUserListRequest(String roomId) {
        mParams.put("roomId", roomId);
    }

    @Override
    public String getPath() {
        return "/api/room/onlineList";
    }

    @Override
    public boolean isSupportV2() {
        return true;
    }
}
