/*
 * Stock request settings: a cookie and user agent read from shared preferences plus identity
 * content encoding, no default parameters, three retries and a repeat limit of 20000.
 */
package com.welvavik.core.api.http;

import com.blankj.utilcode.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class DefaultApiDispose implements ApiDispose {
    @Override
    public Map<String, String> getDefaultHeaders() {
        Map<String, String> headers = new HashMap<>();
        // Each call builds a new map from SPUtils, so a cookie saved later is seen on the next
        // call.
        headers.put("cookie", SPUtils.getInstance().getString("cookie"));
        headers.put("Content-Encoding", "identity");
        headers.put("User-Agent", SPUtils.getInstance().getString("User-Agent"));
        return headers;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        return new HashMap<>();
    }

    @Override
    public int getReTryCount() {
        return 3;
    }

    @Override
    public int getMaxRepeatTime() {
        return 20000;
    }
}
