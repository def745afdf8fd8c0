package com.live.honey.util.glide;

import com.welvavik.core.api.base.BaseRequest;

/**
 * Request for a resource URL (an image, a file), used through downLoad to fetch the raw body.
 */
public class GlideLoadRequest extends BaseRequest {

    private final String url;

    public GlideLoadRequest(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
