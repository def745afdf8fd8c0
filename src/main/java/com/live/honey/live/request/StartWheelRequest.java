/*
 * Starts a wheel game, taking gameId first and roomId second as JoinWheelRequest does, and returns
 * a WheelBean.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.live.honey.live.bean.WheelBean;

public class StartWheelRequest extends BaseLiveRequest<WheelBean> {

    public StartWheelRequest(String gameId, String roomId) {
        mParams.put("gameId", gameId);
        mParams.put("roomId", roomId);
    }

    @Override
    public String getPath() {
        return "/api/voice/wheel/startWheel";
    }

}
