/*
 * Loads treasure box info for a room and a trade number as a BoxInfoBean; OpenBoxRequest sends the
 * same two parameters to the open endpoint.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.live.honey.live.bean.BoxInfoBean;

/**
 * Description: 获取宝箱信息
 */
public class GetBoxRequest extends BaseLiveRequest<BoxInfoBean> {

    public GetBoxRequest(String roomId, String tradeNo) {
        mParams.put("roomId", roomId);
        mParams.put("tradeNo", tradeNo);
    }

    @Override
    public String getPath() {
        return "/api/voice/box/getBoxInfo";
    }
}
