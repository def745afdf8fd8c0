package com.live.honey.util.glide;

import com.welvavik.core.api.Constant;
import com.welvavik.core.api.base.BaseRequest;

/**
 * Plain GET of a resource URL (an image, a file), used through downLoad to fetch the raw body.
 */
public class GlideLoadRequest extends BaseRequest {

    private final String url;

    public GlideLoadRequest(String url) {
        this.url = url;
    }

    @Override
    public Constant.HttpMethod getHttpMethod() {
        return Constant.HttpMethod.GET;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
