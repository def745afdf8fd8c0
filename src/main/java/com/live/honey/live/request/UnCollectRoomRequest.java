/*
 * Undoes a room collect through a raw-typed request that adds no parameters.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;

public class UnCollectRoomRequest extends BaseLiveRequest {
    @Override
    public String getPath() {
        return "/api/voice/room/cancelCollect";
    }
}
