/*
 * Builds the user agent string for web views from app, device, locale and network data. The result
 * is kept in a static cache until it is cleared.
 */
package com.live.honey.module.webview;

import android.text.TextUtils;

import com.live.honey.util.DeviceUtils;
import com.live.honey.util.lang.LocalManageUtil;
import com.welvavik.core.app.AppContext;
import com.welvavik.core.starutil.BaseDeviceUtils;
import com.welvavik.core.starutil.NetUtils;

public class WebViewUtils {
    public static String cachedUserAgent;

    public static void clearCache() {
        cachedUserAgent = null;
    }

    /**
     * The result has the shape "…WebView/<process name> <version name>
     * android/1744(<model>;android <OS version>;<language>;<market source>;netType/<1 on Wi-Fi,
     * else 0>)".
     */
    public static String buildUserAgent() {
        String packageName = AppContext.getProcessName() + " ";
        String version = DeviceUtils.getVersionName() + " android/";
        String locale = "1744(" + DeviceUtils.getModle() + ";android " + BaseDeviceUtils.getOSVersion() + ";" + LocalManageUtil.getLocaleLanguage() + ";";
        String marketSource = DeviceUtils.getMarketSource() + ";";
        String netType = "netType/" + (NetUtils.isWifiConnected() ? 1 : 0);
        return "TortaRiaKit/1.0.0 TortaRiaWebView/" + packageName + version + locale + marketSource + netType + ")";
    }

    /**
     * The first call builds and caches the string, and it is also rebuilt whenever the cache is
     * empty. Later calls reuse it, so the language and Wi-Fi state stay as they were at build time
     * until clearCache runs.
     */
    public static String getUserAgent() {
        return cachedUserAgent = TextUtils.isEmpty(cachedUserAgent) ? buildUserAgent() : cachedUserAgent;
    }
}
