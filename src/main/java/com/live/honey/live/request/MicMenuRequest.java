/*
 * Fetches the menu for one mic seat, given the room id and seat number, and returns it as a
 * MicMenuBean from the micMenu endpoint.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.live.honey.live.bean.MicMenuBean;

/**
 * Description: 麦克风菜单
 */
public class MicMenuRequest extends BaseLiveRequest<MicMenuBean> {

    public MicMenuRequest(String roomId, String seatNo) {
        mParams.put("roomId", roomId);
        mParams.put("seatNo", seatNo);
    }

    @Override
    public String getPath() {
        return "/api/voice/operation/micMenu";
    }

}
