/*
 * Implements IHttpRequester on top of the local request classes. getSync and postSync build an
 * XGetRequest or XPostRequest and return the body text of the synchronous response. downloadFile
 * sends a GET and streams the response into the given file through DownLoadFileCallback. Any
 * download exception is printed, reported to CrashlyticsHelper and then rethrown, so callers still
 * see it.
 */
package com.live.honey.base.webrequest;

import com.live.honey.perf.CrashlyticsHelper;
import com.welvavik.core.api.http.DownLoadFileCallback;
import com.welvavik.core.download.AbsFileCallback;
import com.welvavik.core.mklibrary.core.http.IHttpRequester;

import java.io.File;
import java.util.Map;

import okhttp3.Response;

public class DefaultHttpRequester implements IHttpRequester {
    @Override
    public void downloadFile(String url, final File file, Map<String, String> mParams, Map<String, String> mHeaders) throws Exception {
        try {
            XGetRequest request = new XGetRequest(url);
            // The raw okhttp Response comes back here; a null result is treated as a failure by
            // the check below.
            Response response = request.downLoad();
            // Saving runs only when a response exists, body() is non-null and isSuccessful() is true; every
            // other case throws.
            if (!(response == null || response.body() == null || !response.isSuccessful())) {
                // The target is split into parent directory and file name for the helper. Both
                // callbacks are empty, so success is judged only by the returned file.
                File resFile = DownLoadFileCallback.saveToFileWithCallback(file.getParent(), file.getName(), response, new AbsFileCallback() {
                    @Override
                    public void onProgress(long writeByte, long totalByte, float per, long speed) {

                    }

                    @Override
                    public void onFailed(int ret, String errMsg) {

                    }
                });

                if (resFile == null || !resFile.exists()) {
                    throw new Exception("HttpStore: save file failed: url = " + url);
                }
            } else {
                if (response != null && response.body() != null) {
                    // The response is closed only when it has a body, which releases it before the
                    // exception is thrown.
                    response.close();
                }
                throw new Exception("HttpRequester: download file failed: url = " + url);
            }
        } catch (Exception e) {
            // Both exceptions thrown above land here too, so every failure is logged and reported
            // once and then rethrown unchanged.
            e.printStackTrace();
            CrashlyticsHelper.INSTANCE.recordException(e);
            throw e;
        }
    }

    @Override
    public String postSync(String url, Map<String, String> mParams, Map<String, String> mHeaders) {
        // Params and headers are passed through, and no form files are sent.
        XPostRequest xPostRequest = new XPostRequest(url, mParams, mHeaders, null);
        return xPostRequest.doBaseRequestSync().getBody();
    }

    @Override
    public String getSync(String url, Map<String, String> mParams, Map<String, String> headers) {
        XGetRequest xGetRequest = new XGetRequest(url);
        return xGetRequest.doBaseRequestSync().getBody();
    }
}
