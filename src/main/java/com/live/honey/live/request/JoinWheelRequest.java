/*
 * Joins a wheel game; the constructor takes gameId first and then roomId, and the reply is parsed
 * as a WheelBean.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.live.honey.live.bean.WheelBean;

public class JoinWheelRequest extends BaseLiveRequest<WheelBean> {

    public JoinWheelRequest(String gameId, String roomId) {
        mParams.put("gameId", gameId);
        mParams.put("roomId", roomId);
    }

    @Override
    public String getPath() {
        return "/api/voice/wheel/joinWheel";
    }
}
