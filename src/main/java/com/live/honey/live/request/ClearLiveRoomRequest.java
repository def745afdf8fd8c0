/*
 * Clears the room screen through the room clear endpoint; unlike most requests here, it extends
 * BaseApiRequest and expects an EmptyResult.
 */
package com.live.honey.live.request;

import com.live.honey.base.request.BaseApiRequest;
import com.live.honey.bean.EmptyResult;

/**
 * Description: 直播间清屏
 */
public class ClearLiveRoomRequest extends BaseApiRequest<EmptyResult> {

    public ClearLiveRoomRequest() {

    }

    @Override
    public String getPath() {
        return "/api/voice/room/clear";
    }
}
