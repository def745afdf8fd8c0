/*
 * Lists room members from the unseatList endpoint as a RoomUpMicMemberBean; it adds no parameters
 * and returns true from isSupportV2, as every /api/room request here does.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.live.honey.live.bean.RoomUpMicMemberBean;

/**
 * Description: 获取房间上麦成员
 */
public class GetRoomUpMicMemberRequest extends BaseLiveRequest<RoomUpMicMemberBean> {

    public GetRoomUpMicMemberRequest() {

    }

    @Override
    public String getPath() {
        return "/api/room/unseatList";
    }

    @Override
    public boolean isSupportV2() {
        return true;
    }
}
