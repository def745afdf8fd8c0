/*
 * Loads one page of the fans list from the user relation endpoint; only the int offset is sent, as
 * a string, and no room id is added.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.live.honey.live.bean.RoomFansBean;

/**
 * Description: 直播间粉丝列表
 */
public class RoomFansRequest extends BaseLiveRequest<RoomFansBean> {

    public RoomFansRequest(int offset) {
        mParams.put("offset", String.valueOf(offset));
    }

    @Override
    public String getPath() {
        return "/api/user/relation/fans";
    }

}
