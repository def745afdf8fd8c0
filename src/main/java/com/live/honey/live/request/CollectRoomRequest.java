/*
 * Posts to the room collect endpoint with no parameters and a raw, untyped result.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;

public class CollectRoomRequest extends BaseLiveRequest {
    @Override
    public String getPath() {
        return "/api/voice/room/collect";
    }
}
