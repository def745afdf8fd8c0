/*
 * Builds a request to the callFans endpoint that carries only the room id, with MsgResult as the
 * expected response type.
 */
package com.live.honey.live.request;

import com.live.honey.bean.MsgResult;
import com.live.honey.live.base.BaseLiveRequest;

public class CallFansRequest extends BaseLiveRequest<MsgResult> {

    public CallFansRequest(String roomId) {
        mParams.put("roomId", roomId);
    }


    @Override
    public String getPath() {
        return "/api/voice/room/callFans";
    }
}
