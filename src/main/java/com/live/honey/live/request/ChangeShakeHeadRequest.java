/*
 * Live API request that sends the given src under the "src" key to the changeShake music path,
 * with a plain BaseApiBean reply.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.welvavik.core.api.base.BaseApiBean;

public class ChangeShakeHeadRequest extends BaseLiveRequest<BaseApiBean> {
    public ChangeShakeHeadRequest(String src) {
        mParams.put("src", src);
    }

    @Override
    public String getPath() {
        return "/api/voice/music/changeShake";
    }
}
