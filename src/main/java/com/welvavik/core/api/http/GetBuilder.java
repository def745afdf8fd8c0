/*
 * Turns a URL, a header map and a query-parameter map into an OkHttp GET request. The URL must be
 * set before build, while either map may be left null. Headers go into an OkHttp Headers set, and
 * parameters are appended to the URL through Android's Uri builder, which percent-encodes them.
 */
package com.welvavik.core.api.http;

import android.net.Uri;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

public class GetBuilder {
    public Map<String, String> headers;
    public Map<String, String> params;
    public String url;

    public Request build() {
        Headers.Builder builder = new Headers.Builder();
        Map<String, String> headers = this.headers;
        if (headers != null && !headers.isEmpty()) {
            for (String key : this.headers.keySet()) {
                builder.add(key, this.headers.get(key));
            }
        }
        Uri.Builder buildUpon = Uri.parse(this.url).buildUpon();
        Map<String, String> params = this.params;
        if (params != null && !params.isEmpty()) {
            for (String key : this.params.keySet()) {
                // Parameters are appended after any query already in the URL: a URL ending in ?a=1
                // with params {b=2} ends in ?a=1&b=2.
                buildUpon.appendQueryParameter(key, this.params.get(key));
            }
        }
        return new Request.Builder().headers(builder.build()).url(buildUpon.toString()).get().build();
    }

    public GetBuilder setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public GetBuilder setParams(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public GetBuilder setUrl(String url) {
        this.url = url;
        return this;
    }
}
