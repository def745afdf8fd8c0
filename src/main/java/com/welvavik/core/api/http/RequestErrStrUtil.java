/*
 * Resolves a string resource through the application context from AppContext.
 */
package com.welvavik.core.api.http;

import com.welvavik.core.app.AppContext;

public class RequestErrStrUtil {
    public static String getString(int resId) {
        return AppContext.getContext().getString(resId);
    }
}
