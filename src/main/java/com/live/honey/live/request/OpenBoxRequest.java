/*
 * Opens a treasure box identified by room id and trade number, and returns the box state as a
 * BoxInfoBean, just as GetBoxRequest does.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.live.honey.live.bean.BoxInfoBean;

/**
 * Description: 开宝箱
 */
public class OpenBoxRequest extends BaseLiveRequest<BoxInfoBean> {

    public OpenBoxRequest(String roomId,String tradeNo) {
        mParams.put("roomId", roomId);
        mParams.put("tradeNo", tradeNo);
    }

    @Override
    public String getPath() {
        return "/api/voice/box/open";
    }
}
