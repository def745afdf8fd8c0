package com.welvavik.core.api.http;

import com.welvavik.core.api.ApiSettings;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Makes calls on one shared OkHttpClient: the client of HttpClientManager plus the interceptors of
 * ApiSettings, built on the first call.
 */
public class BaseRequestBuilder {
    private OkHttpClient client;

    /**
     * The tag is attached to the request, so it can be read back from the call.
     */
    public Call createCall(String tag, RequestInfoBean requestInfoBean, Request request) {
        return getClient().newCall(request.newBuilder().tag(tag).build());
    }

    public final synchronized OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder;
            try {
                builder = new HttpClientManager().client.newBuilder();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            for (Interceptor interceptor : ApiSettings.getInstance().getInterceptors()) {
                builder.addInterceptor(interceptor);
            }
            client = builder.build();
        }
        return client;
    }
}
