/*
 * Builds the room-lock API request, sending the given password as its "password" parameter.
 */
package com.live.honey.live.component.lock;

import com.live.honey.live.base.BaseLiveRequest;
import com.welvavik.core.api.base.BaseApiBean;

public class LockRoomRequest extends BaseLiveRequest<BaseApiBean> {

    public LockRoomRequest(String password) {
        super();
        mParams.put("password", password);
    }

    @Override
    public String getPath() {
        return "/api/voice/room/lock";
    }
}
