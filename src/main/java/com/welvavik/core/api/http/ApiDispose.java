/*
 * Supplies default headers, default parameters, a retry count and a maximum repeat time for a
 * request layer to read.
 */
package com.welvavik.core.api.http;

import java.util.Map;

public interface ApiDispose {
    Map<String, String> getDefaultHeaders();

    Map<String, String> getDefaultParams();

    int getReTryCount();

    int getMaxRepeatTime();
}
