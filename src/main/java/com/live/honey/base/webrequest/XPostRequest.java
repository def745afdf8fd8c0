/*
 * Builds exactly like XBaseRequest, copying params, headers and any non-empty form files, but
 * reports POST as its method; DefaultHttpRequester.postSync sends its requests through it.
 */
package com.live.honey.base.webrequest;

import com.welvavik.core.api.Constant;
import com.welvavik.core.api.http.FormFile;

import java.util.Map;

public class XPostRequest extends XBaseRequest {

    public XPostRequest(String url, Map<String, String> params, Map<String, String> headers, FormFile[] formFiles) {
        super(url, params, headers, formFiles);
    }

    @Override
    public Constant.HttpMethod getHttpMethod() {
        return Constant.HttpMethod.POST;
    }
}
