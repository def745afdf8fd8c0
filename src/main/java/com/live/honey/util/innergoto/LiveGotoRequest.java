/*
 * Same as GotoRequest but built on BaseLiveRequest: fetches a GotoNestingBean from a caller-given
 * full URL, with getPath returning null.
 */
package com.live.honey.util.innergoto;

import com.live.honey.live.base.BaseLiveRequest;

import java.util.Map;

public class LiveGotoRequest extends BaseLiveRequest<GotoNestingBean> {

    public String url;

    public LiveGotoRequest(Map<String,String> params, String url){
        this.url = url;
        mParams.putAll(params);
    }

    @Override
    public String getPath() {
        return null;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
