/*
 * API request for a GotoNestingBean that targets a caller-given full URL instead of a path,
 * sending the supplied params.
 */
package com.live.honey.util.innergoto;

import com.live.honey.base.request.BaseApiRequest;

import java.util.Map;

public class GotoRequest extends BaseApiRequest<GotoNestingBean> {

    public String url;

    public GotoRequest(Map<String,String> params, String url){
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
