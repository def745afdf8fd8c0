/*
 * Builds the app's User-Agent string from device, locale, store and screen details and caches it
 * in static fields. getEncodedUserAgent also caches a form in which every character outside
 * printable ASCII is percent-encoded.
 */
package com.live.honey.base.request;

import android.text.TextUtils;

import com.live.honey.util.DeviceUtils;
import com.live.honey.util.UIUtil;
import com.live.honey.util.lang.LocalManageUtil;
import com.welvavik.core.starutil.BaseDeviceUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UAUtils {

    /**
     * When true, the next call rebuilds both cached strings; buildUserAgent clears it, so the flag
     * reaches uaEnCode only if getEncodedUserAgent sees it first.
     */
    public static boolean forceRefresh;

    /**
     * User-Agent String and its encoded form
     */
    public static String uaEnCode;
    public static String ua;

    public static String getEncodedUserAgent() {
        if (TextUtils.isEmpty(uaEnCode) || forceRefresh) {
            String userAgent = buildUserAgent();
            StringBuilder sb = new StringBuilder();
            int len = userAgent.length();
            for (int i = 0; i < len; ++i) {
                char c = userAgent.charAt(i);
                // Characters from space (0x20) to '~' (0x7E) pass through; others become UTF-8
                // percent escapes, e.g. 'é' becomes "%C3%A9" and a tab becomes "%09".
                if (c > 0x1F && c < 0x7F) {
                    sb.append(c);
                } else {
                    try {
                        sb.append(URLEncoder.encode(String.valueOf(c), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
            uaEnCode = sb.toString();
        }
        return uaEnCode;
    }

    /**
     * TortaRia/versionName Android/1744 (model; Android osVersion; language; marketSource;
     * Gapps 0|1; width*height)
     */
    public static String buildUserAgent() {
        if (TextUtils.isEmpty(ua) || forceRefresh) {

            forceRefresh = false;
            StringBuffer sb = new StringBuffer();

            sb.append("TortaRia/").append(DeviceUtils.getVersionName());
            sb.append(" ");
            sb.append("Android/").append(1744);
            sb.append(" ");
            sb.append("(");
            sb.append(DeviceUtils.getModle() + ";");
            sb.append(" ");
            sb.append("Android " + BaseDeviceUtils.getOSVersion() + ";");
            sb.append(" ");
            sb.append(LocalManageUtil.getLocaleLanguage() + ";");
            sb.append(" ");
            sb.append(DeviceUtils.getMarketSource() + ";");
            sb.append(" ");
            if (DeviceUtils.hasGoogleMap()) {
                sb.append("Gapps 1;");
            } else {
                sb.append("Gapps 0;");
            }
            sb.append(" ");
            sb.append(UIUtil.getScreenWidth() + "*" + UIUtil.getScreenHeight());
            sb.append(")");

            try {
                // Turns the string into bytes in the platform charset and reads them back as
                // UTF-8; if that throws, the plain string is kept.
                ua = new String(sb.toString().getBytes(), "UTF-8");
            } catch (Exception e) {
                ua = sb.toString();
            }
        }
        return ua;
    }
}
