package com.welvavik.core.api.http;

import com.welvavik.core.api.ApiSettings;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientManager {
    public OkHttpClient client = null;

    public HttpClientManager() throws IllegalAccessException {
        initClient();
    }

    /**
     * Builds the client only on the first call and later calls leave it unchanged. It uses
     * timeouts of 5000, 15000 and 15000 ms and ApiSettings' socket factory.
     */
    public final void initClient() throws IllegalAccessException {
        if (client == null) {
            client = new OkHttpClient().newBuilder().c(5000L, TimeUnit.MILLISECONDS).N(15000L, TimeUnit.MILLISECONDS).S(15000L, TimeUnit.MILLISECONDS).Q(ApiSettings.getInstance().getSslSocketFactory()).build();
        }
    }
}
