package com.welvavik.core.mklibrary.core.http;

import android.util.Log;

/**
 * Offline-package hits and misses, logged on the dev domain only.
 */
public class DevReportUtils {
    public static final int TYPE_MISS = 1;
    public static final int TYPE_HIT = 2;

    /** True on the dev domain; set by MKConfigs.init. */
    public static boolean isDevMode;

    public static void report(int type, String url) {
        if (isDevMode) {
            Log.d("MKDevReport", (type == TYPE_HIT ? "offline hit: " : "offline miss: ") + url);
        }
    }
}
