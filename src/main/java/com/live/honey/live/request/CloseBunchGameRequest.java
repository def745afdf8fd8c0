/*
 * Closes a bunch game by sending the room id and the game id to the closeBunchGame endpoint, and
 * expects only a base result.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.welvavik.core.api.base.BaseApiBean;

/**
 * Description: 关闭组局游戏
 */
public class CloseBunchGameRequest extends BaseLiveRequest<BaseApiBean> {

    public CloseBunchGameRequest(String roomId, String gameId) {
        mParams.put("roomId", roomId);
        mParams.put("gameId", gameId);
    }

    @Override
    public String getPath() {
        return "/api/live/bunch/closeBunchGame";
    }
}
