/*
 * Adapts BaseApiRequest to a full URL given by the caller. The constructor copies params and
 * headers into the inherited maps and keeps form files only when the array is non-empty. getUrl
 * returns that stored URL.
 */
package com.live.honey.base.webrequest;

import com.live.honey.base.request.BaseApiRequest;
import com.welvavik.core.api.http.FormFile;

import java.util.Map;

public class XBaseRequest extends BaseApiRequest {

    public XBaseRequest(String url, Map<String, String> params, Map<String, String> headers, FormFile[] formFiles) {
        mUrl = url;
        if (params != null)
            mParams.putAll(params);
        if (headers != null)
            mHeaders.putAll(headers);
        // A null or empty array leaves mFiles at its inherited value.
        if (formFiles != null && formFiles.length != 0)
            mFiles = formFiles;
    }

    @Override
    public String getPath() {
        // The path is null; the address this class supplies comes from getUrl.
        return null;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }
}
