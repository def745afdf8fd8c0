/*
 * Records a request's full URL and host; OkHttpRequestBuilder.createCall fills both fields.
 */
package com.welvavik.core.api.http;

public class RequestInfoBean {
    public String host;
    public String url;

    public void setHost(String host) {
        this.host = host;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
