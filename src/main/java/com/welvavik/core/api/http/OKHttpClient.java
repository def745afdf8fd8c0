/*
 * Runs HTTP requests for one URL with fixed headers, parameters and optional files, through calls
 * made by OkHttpRequestBuilder and executed via FirebasePerfOkHttpClient. The constructor merges
 * ApiDispose defaults, then the caller's maps. requestGet and requestPost go through requestSyn,
 * which checks the host allowlist and connectivity, retries with one-second pauses and turns every
 * failure into a coded Response. The current call is kept in a field so that cancel can stop it
 * and end the retry loop.
 */
package com.welvavik.core.api.http;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.welvavik.core.R;
import com.welvavik.core.api.ApiSettings;
import com.blankj.utilcode.util.NetworkUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Request;

public class OKHttpClient implements IHttpClient {
    public Call call;
    public Map<String, String> headers = new HashMap();
    /**
     * Time budget in milliseconds, measured from the start of requestSyn; once it is exceeded, a
     * failed attempt is not retried.
     */
    public int maxRepeatTime;
    public Map<String, String> params = new HashMap();
    /**
     * Number of retries after the first attempt, so retryCount 2 allows three attempts in total.
     */
    public int retryCount;
    public String url;
    public FormFile[] files;

    public OKHttpClient(String url, Map<String, String> headers, Map<String, String> params, FormFile[] files, ApiDispose apiDispose) {
        // Defaults go in first and the caller's maps are put over them, so a caller key equal to a
        // default key wins; both maps must be non-null.
        initParams(apiDispose);
        this.url = url;
        this.headers.putAll(headers);
        this.params.putAll(params);
        this.files = files;
    }

    /**
     * Downloads use the same GET form as buildGetRequest, with the parameters sent as the query
     * string.
     */
    public final Request buildDownloadRequest() {
        return new GetBuilder().setHeaders(this.headers).setParams(this.params).setUrl(this.url).build();
    }

    public final Request buildGetRequest() {
        return new GetBuilder().setHeaders(this.headers).setParams(this.params).setUrl(this.url).build();
    }

    public final Request buildPostRequest() {
        return new PostFormBuilder().setUrl(this.url).setHeaders(this.headers).setParams(this.params).setFiles(this.files).build();
    }

    public final void initParams(ApiDispose apiDispose) {
        if (apiDispose == null) {
            apiDispose = new DefaultApiDispose();
        }
        Map<String, String> defaultHeaders = apiDispose.getDefaultHeaders();
        if (defaultHeaders != null) {
            this.headers.putAll(defaultHeaders);
        }
        Map<String, String> defaultParams = apiDispose.getDefaultParams();
        if (defaultParams != null) {
            this.params.putAll(defaultParams);
        }
        this.retryCount = apiDispose.getReTryCount();
        this.maxRepeatTime = apiDispose.getMaxRepeatTime();
    }

    public final IHttpClient.Response requestSyn(boolean isPost) throws LiveXRequestException, InterruptedException {
        int i = 0;
        long currentTimeMillis = System.currentTimeMillis();
        Request request = isPost ? buildPostRequest() : buildGetRequest();
        // An empty host list allows every host
        boolean allowed = ApiSettings.getInstance().getHosts().isEmpty();
        // Pattern.matches must match the whole host, not a substring.
        for (String pattern : ApiSettings.getInstance().getHosts()) {
            if (Pattern.matches(pattern, request.url().host())) {
                allowed = true;
            }
        }
        // The host check runs before the connectivity check, so a disallowed host reports -1005
        // even when the device is offline.
        if (!allowed) {
            throw new LiveXRequestException(-1005, null, RequestErrStrUtil.getString(R.string.request_domain_error), this.url);
        }
        if (!NetworkUtils.isConnected()) {
            throw new LiveXRequestException(-1002, null, RequestErrStrUtil.getString(R.string.request_network_error), this.url);
        }
        while (true) {
            int next = i + 1;
            // After a failed attempt the catch throws before i can pass retryCount, so this fires
            // only when retryCount is negative; for example, -1 rejects the request before any
            // attempt.
            if (i > this.retryCount) {
                throw new LiveXRequestException(-1004, null, RequestErrStrUtil.getString(R.string.request_parser_error), this.url);
            }
            try {
                RequestInfoBean requestInfoBean = new RequestInfoBean();
                // The call is stored before it executes so that cancel can reach the in-flight
                // call.
                this.call = OkHttpRequestBuilder.getInstance().createCall("REQUEST_INSTANCE", requestInfoBean, request);
                okhttp3.Response response = FirebasePerfOkHttpClient.execute(this.call);
                if (response.isSuccessful()) {
                    return new IHttpClient.Response(response.code(), response.message(), response.body().string());
                }
                response.close();
                // This is thrown inside the try, so the catch below handles it: a non-2xx status
                // is retried like an I/O error, and once attempts run out the caller sees -1003.
                throw new LiveXRequestException(-1001, null, RequestErrStrUtil.getString(R.string.request_parser_error), this.url);
            } catch (Exception e) {
                // Elapsed time counts request building, earlier attempts and the 1000 ms pauses.
                // Once it passes maxRepeatTime ms, or the call was cancelled, no further attempt starts.
                Call current = this.call;
                // With retryCount 2, the attempts at i=0 and i=1 fail with next 1 and 2, pause and
                // continue; the third attempt fails with next 3 and throws -1003.
                if (next > this.retryCount || System.currentTimeMillis() - currentTimeMillis > this.maxRepeatTime || current == null || current.isCanceled()) {
                    throw new LiveXRequestException(-1003, e, RequestErrStrUtil.getString(R.string.request_parser_error), this.url);
                } else if (!NetworkUtils.isConnected()) {
                    // Lost connectivity is reported as -1002 at once, without using the remaining
                    // attempts.
                    throw new LiveXRequestException(-1002, null, RequestErrStrUtil.getString(R.string.request_network_error), this.url);
                } else {
                    // An InterruptedException from this pause leaves requestSyn, and requestGet
                    // and requestPost turn it into -1999.
                    Thread.sleep(1000L);
                    if (this.call == null) {
                        // cancel() ran during the pause.
                        throw new LiveXRequestException(-1003, e, RequestErrStrUtil.getString(R.string.request_parser_error), this.url);
                    }
                    i = next;
                }
            }
        }
    }

    /**
     * Acts only when a call is stored and it has been executed, then clears it.
     */
    @Override
    public void cancel() {
        Call call = this.call;
        if (call != null && call.isExecuted()) {
            // Clearing the field is what makes requestSyn stop after its pause instead of
            // retrying.
            this.call.cancel();
            this.call = null;
        }
    }

    @Override
    public void enqueueDownload(DownLoadCallback downLoadCallback) {
        RequestInfoBean requestInfoBean = new RequestInfoBean();
        // Downloads skip the host allowlist and connectivity checks and are not stored in call, so
        // cancel does not stop them.
        Call createCall = OkHttpRequestBuilder.getInstance().createCall("REQUEST_DOWNLOAD", requestInfoBean, buildDownloadRequest());
        downLoadCallback.setRequestInfoBean(requestInfoBean);
        FirebasePerfOkHttpClient.enqueue(createCall, downLoadCallback);
    }

    @Override
    public okhttp3.Response executeDownload() throws IOException {
        RequestInfoBean requestInfoBean = new RequestInfoBean();
        // The caller owns the returned response and must close it; failures surface as IOException
        // rather than as coded results.
        return FirebasePerfOkHttpClient.execute(OkHttpRequestBuilder.getInstance().createCall("REQUEST_DOWNLOAD", requestInfoBean, buildDownloadRequest()));
    }

    @Override
    public Response requestGet() {
        try {
            // Every exception becomes a Response with a null body: a LiveXRequestException keeps
            // its code and message, and anything else gets -1999 with the exception's message.
            return requestSyn(false);
        } catch (Exception e) {
            if (e instanceof LiveXRequestException) {
                LiveXRequestException liveXRequestException = (LiveXRequestException) e;
                return new Response(liveXRequestException.code, liveXRequestException.showMsg, null);
            }
            return new Response(-1999, e.getMessage(), null);
        }
    }

    @Override
    public Response requestPost() {
        try {
            return requestSyn(true);
        } catch (Exception e) {
            if (e instanceof LiveXRequestException) {
                LiveXRequestException liveXRequestException = (LiveXRequestException) e;
                return new Response(liveXRequestException.code, liveXRequestException.showMsg, null);
            }
            return new Response(-1999, e.getMessage(), null);
        }
    }
}
