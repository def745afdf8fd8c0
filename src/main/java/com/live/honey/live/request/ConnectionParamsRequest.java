/*
 * Asks the server for a link session on a channel; the business type constant tells it which
 * feature the session is for.
 */
package com.live.honey.live.request;

import com.live.honey.bean.ConnectionBean;
import com.live.honey.live.base.BaseLiveRequest;

public class ConnectionParamsRequest extends BaseLiveRequest<ConnectionBean> {

    /**
     * 业务类型：
     * 900直播匹配功能
     * 901语音通话功能
     * 902语聊房功能
     */
    public static final int BUSINESS_TYPE_AUDIO_MATCH = 900;
    public static final int BUSINESS_TYPE_VOICE_CALLING = 901;
    public static final int BUSINESS_TYPE_MULTIVOICE = 902;

    public ConnectionParamsRequest(String channelId, int businessType, String roomId) {
        mParams.put("channelId", channelId);
        // The int type is sent as its decimal string; for example, BUSINESS_TYPE_MULTIVOICE is
        // sent as "902".
        mParams.put("businessType", String.valueOf(businessType));
        mParams.put("roomId", roomId);
    }

    @Override
    public String getPath() {
        return "/api/voice/operation/getLinkSession";
    }
}
