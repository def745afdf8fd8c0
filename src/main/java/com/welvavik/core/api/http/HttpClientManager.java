/*
 * Builds one OkHttpClient per manager with a 5 s connect timeout and 15 s read and write timeouts,
 * and applies the socket factory from ApiSettings when one is set. initClient builds only while
 * client is null, so repeat calls keep the first client.
 */
package com.welvavik.core.api.http;

import com.welvavik.core.api.ApiSettings;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientManager {
    public OkHttpClient client = null;

    public HttpClientManager() throws IllegalAccessException {
        initClient();
    }

    public final void initClient() throws IllegalAccessException {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder().connectTimeout(5000L, TimeUnit.MILLISECONDS).readTimeout(15000L, TimeUnit.MILLISECONDS).writeTimeout(15000L, TimeUnit.MILLISECONDS);
            // Without ApiSettings.setCertificates the platform's default socket factory is kept.
            if (ApiSettings.getInstance().getSslSocketFactory() != null) {
                builder.sslSocketFactory(ApiSettings.getInstance().getSslSocketFactory());
            }
            client = builder.build();
        }
    }
}
