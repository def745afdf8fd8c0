/*
 * Pages through a room's fans: the int offset is sent as a string next to the room id, and each
 * page comes back as a BasePaging of OnlineUser.
 */
package com.live.honey.live.request;

import com.live.honey.bean.BasePaging;
import com.live.honey.bean.OnlineUser;
import com.live.honey.live.base.BaseLiveRequest;

/**
 * Description: 查询房间粉丝
 */
public class OnlineFansListRequest extends BaseLiveRequest<BasePaging<OnlineUser>> {

    public OnlineFansListRequest(String roomId, int offset) {
        mParams.put("roomId", roomId);
        mParams.put("offset", String.valueOf(offset));
    }

    @Override
    public String getPath() {
        return "/api/voice/room/fans";
    }
}
