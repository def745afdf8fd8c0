/*
 * Sends an emoticon in a room, keyed by room id, seat number and emoticon id, all as strings, and
 * parses the reply as an EmoticonBean.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.live.honey.live.bean.EmoticonBean;

/**
 * Description: 直播间表情表达
 */
public class SendEmoticonRequest extends BaseLiveRequest<EmoticonBean> {

    public SendEmoticonRequest(String roomId, String seatNo, String emoticonId) {
        mParams.put("roomId", roomId);
        mParams.put("seatNo", seatNo);
        mParams.put("emoticonId", emoticonId);
    }

    @Override
    public String getPath() {
        return "/api/voice/room/sendEmoticon";
    }
}
