/*
 * Starts the disco dancing animation; the given URL is sent under the src key, and the reply is
 * parsed as an OpenDiscoBean.
 */
package com.live.honey.live.request;

import com.live.honey.bean.OpenDiscoBean;
import com.live.honey.live.base.BaseLiveRequest;

/**
 * Description: 开启动画请求
 */
public class OpenDiscoRequest extends BaseLiveRequest<OpenDiscoBean> {

    public OpenDiscoRequest(String url) {
        mParams.put("src", url);
    }

    @Override
    public String getPath() {
        return "/api/voice/music/openDiscoDancing";
    }
}
