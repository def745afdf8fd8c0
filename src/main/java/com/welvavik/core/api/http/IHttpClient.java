/*
 * Contract for an HTTP client offering blocking GET and POST calls that return a small
 * code/message/body record. It also offers synchronous or callback-driven downloads that expose
 * the raw OkHttp response.
 */
package com.welvavik.core.api.http;

import java.io.IOException;

public interface IHttpClient {
    void cancel();

    void enqueueDownload(DownLoadCallback downLoadCallback);

    okhttp3.Response executeDownload() throws IOException;

    Response requestGet();

    Response requestPost();

    public static class Response {
        public String body;
        public int code;
        public String message;

        public Response(int code, String message, String body) {
            this.code = code;
            this.message = message;
            this.body = body;
        }

        public String getBody() {
            return this.body;
        }

        public int getCode() {
            return this.code;
        }

        public String getMessage() {
            return this.message;
        }

        /**
         * Only 2xx counts, so the negative codes OKHttpClient uses for local failures are never
         * successful.
         */
        public boolean isSuccessful() {
            int code = this.code;
            return code >= 200 && code < 300;
        }
    }
}
