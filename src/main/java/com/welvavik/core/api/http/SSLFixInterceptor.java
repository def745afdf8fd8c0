/*
 * OkHttp interceptor that forwards each request unchanged and alters only SSLException handling.
 * An SSLException with a message is rethrown as a plain IOException carrying just that text, so
 * its SSL type and cause are dropped.
 */
package com.welvavik.core.api.http;

import android.text.TextUtils;

import java.io.IOException;

import javax.net.ssl.SSLException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * SSL异常带有信息时，改为抛出普通的IOException。
 */
public final class SSLFixInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        Request request = chain.request();
        try {
            response = chain.proceed(request);
        } catch (SSLException e) {
            e.printStackTrace();
            String msg = e.getMessage();
            if (!TextUtils.isEmpty(msg)) {
                throw new IOException(msg);
            }
            // Without a message, the original SSLException propagates unchanged.
            throw e;
        }
        return response;
    }
}
