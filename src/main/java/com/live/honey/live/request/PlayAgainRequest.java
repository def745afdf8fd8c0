/*
 * Asks the wheel playAgain endpoint for another round with a single id parameter, and parses the
 * reply as a WheelActionBean.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.live.honey.live.bean.WheelActionBean;

public class PlayAgainRequest extends BaseLiveRequest<WheelActionBean> {

    public PlayAgainRequest(String gameId) {
        mParams.put("roomId", gameId);
    }

    @Override
    public String getPath() {
        return "/api/voice/wheel/playAgain";
    }
}
