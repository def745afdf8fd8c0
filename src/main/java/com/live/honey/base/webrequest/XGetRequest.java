/*
 * A BaseRequest whose getHttpMethod always returns GET, aimed at the URL given to the constructor.
 * The URL lives in a public field and can be reassigned before the request runs.
 */
package com.live.honey.base.webrequest;

import com.welvavik.core.api.Constant;
import com.welvavik.core.api.base.BaseRequest;

public class XGetRequest extends BaseRequest {

    public String url;

    public XGetRequest(String url) {
        this.url = url;
    }

    @Override
    public Constant.HttpMethod getHttpMethod() {
        return Constant.HttpMethod.GET;
    }

    @Override
    public String getUrl() {
        return url;
    }

}
