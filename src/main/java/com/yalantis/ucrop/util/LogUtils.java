/*
 * Android debug logging that writes only when the tag allows the DEBUG level.
 */
package com.yalantis.ucrop.util;

import android.util.Log;

public class LogUtils {

    private LogUtils() {}

    public static void d(String tag, String msg) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, msg);
        }
    }
}
