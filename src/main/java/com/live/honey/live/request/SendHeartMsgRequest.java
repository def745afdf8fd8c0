/*
 * Sends likes for the live room with an int count turned into its decimal string, so 3 is sent as
 * "3"; no room id is added.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.welvavik.core.api.base.BaseApiBean;

/**
 * Description: 直播间点赞
 */
public class SendHeartMsgRequest extends BaseLiveRequest<BaseApiBean> {

    public SendHeartMsgRequest(int count) {
        mParams.put("count", String.valueOf(count));
    }

    @Override
    public String getPath() {
        return "/api/voice/room/sendHeartMsg";
    }
}
