/*
 * Shared singleton that records each request's full URL and host into the given RequestInfoBean,
 * then hands an equivalent request to BaseRequestBuilder.createCall.
 */
package com.welvavik.core.api.http;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class OkHttpRequestBuilder extends BaseRequestBuilder {
    public static OkHttpRequestBuilder INSTANCE = new OkHttpRequestBuilder();

    public static OkHttpRequestBuilder getInstance() {
        return INSTANCE;
    }

    @Override
    public Call createCall(String tag, RequestInfoBean requestInfoBean, Request request) {
        HttpUrl url = request.url();
        requestInfoBean.setUrl(url.toString());
        requestInfoBean.setHost(url.host());
        return super.createCall(tag, requestInfoBean, request.newBuilder().url(url).build());
    }
}
