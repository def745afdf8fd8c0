/*
 * Closes a wheel game for a room and parses the server's reply as a WheelBean.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.live.honey.live.bean.WheelBean;

public class CloseWheelRequest extends BaseLiveRequest<WheelBean> {

    /**
     * The arguments come as roomId then gameId, the reverse of the order in JoinWheelRequest and
     * StartWheelRequest.
     */
    public CloseWheelRequest(String roomId, String gameId) {
        mParams.put("gameId", gameId);
        mParams.put("roomId", roomId);
    }

    @Override
    public String getPath() {
        return "/api/voice/wheel/closeWheel";
    }
}
