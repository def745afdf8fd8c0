/*
 * Live request to the room linkSetting path that sends the given number string unchanged as
 * "linkNumber" and types the reply as LinkSettingResult.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.live.honey.live.bean.LinkSettingResult;

public class LiveRoomLinkSettingRequest extends BaseLiveRequest<LinkSettingResult> {
    public LiveRoomLinkSettingRequest(String number) {
        mParams.put("linkNumber", number);
    }

    @Override
    public String getPath() {
        return "/api/voice/room/linkSetting";
    }
}
