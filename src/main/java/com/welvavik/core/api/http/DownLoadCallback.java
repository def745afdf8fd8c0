/*
 * Base OkHttp callback for downloads that holds a RequestInfoBean given through its setter; its
 * failure and response handlers do nothing.
 */
package com.welvavik.core.api.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DownLoadCallback implements Callback {
    private RequestInfoBean requestInfoBean;

    public void setRequestInfoBean(RequestInfoBean requestInfoBean) {
        this.requestInfoBean = requestInfoBean;
    }

    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, Response response) {
    }
}
