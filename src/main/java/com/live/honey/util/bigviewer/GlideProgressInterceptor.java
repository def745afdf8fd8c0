/*
 * OkHttp interceptor that wraps every response body so that reading it reports byte progress to
 * listener.
 */
package com.live.honey.util.bigviewer;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class GlideProgressInterceptor implements Interceptor {
    public GlideProgressSupport.ResponseProgressListener listener;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);
        // listener is passed in as it stands at intercept time, so it must be set beforehand; the
        // wrapped body calls it on every read.
        return originalResponse.newBuilder().body(new GlideProgressSupport.OkHttpProgressResponseBody(request.url(), originalResponse.body(), this.listener)).build();
    }
}
