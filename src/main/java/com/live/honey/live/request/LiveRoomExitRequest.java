/*
 * Tells the server the user is leaving a room by posting the room id to the room exit endpoint.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.welvavik.core.api.base.BaseApiBean;

/**
 * Description: 退出房间请求
 */
public class LiveRoomExitRequest extends BaseLiveRequest<BaseApiBean> {

    public LiveRoomExitRequest(String roomId) {
        mParams.put("roomId", roomId);
    }

    @Override
    public String getPath() {
        return "/api/voice/room/exit";
    }
}
