/*
 * Live request with no parameters to the room liveCheck path, with its reply typed as
 * LiveCheckResult.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.live.honey.live.bean.LiveCheckResult;

public class LiveCheckRequest extends BaseLiveRequest<LiveCheckResult> {
    @Override
    public String getPath() {
        return "/api/voice/room/liveCheck";
    }
}
