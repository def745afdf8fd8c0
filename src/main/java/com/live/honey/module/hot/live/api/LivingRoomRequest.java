/*
 * Request returning a LivingRoom from the voice relation livingRoom path.
 */
package com.live.honey.module.hot.live.api;

import com.live.honey.base.request.BaseApiRequest;
import com.live.honey.bean.LivingRoom;

public class LivingRoomRequest extends BaseApiRequest<LivingRoom> {
    @Override
    public String getPath() {
        return "/api/voice/relation/livingRoom";
    }
}
