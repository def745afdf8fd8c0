/*
 * Builds the parameterless room-unlock API request; only its path is defined here.
 */
package com.live.honey.live.component.lock;

import com.live.honey.live.base.BaseLiveRequest;
import com.welvavik.core.api.base.BaseApiBean;

public class UnlockRoomRequest extends BaseLiveRequest<BaseApiBean> {
    @Override
    public String getPath() {
        return "/api/voice/room/unLock";
    }
}
