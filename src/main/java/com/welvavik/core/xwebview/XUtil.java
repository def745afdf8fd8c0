package com.welvavik.core.xwebview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class XUtil {

    /**
     * Escapes text for a single-quoted JavaScript string literal; null becomes "".
     */
    public static String escapeJs(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder b = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': b.append("\\\\"); break;
                case '\'': b.append("\\'"); break;
                case '"': b.append("\\\""); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '\u2028': b.append("\\u2028"); break;
                case '\u2029': b.append("\\u2029"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }

    /** Opens the url in a browser app; does nothing for an empty url or when no app can open it. */
    public static void openBrowser(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Opens this app's page in Google Play, or on the Play web site when the store app is missing. */
    public static void openGooglePlay(Context context) {
        if (context == null) {
            return;
        }
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .setPackage("com.android.vending").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            openBrowser(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    /**
     * handled is true when the throwable, or one of its causes, comes from a missing or broken
     * WebView provider; the view should then be released instead of crashing.
     */
    public static WebViewThrowableResult checkWebViewThrowable(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            String message = t.getMessage();
            if (t.getClass().getName().contains("MissingWebViewPackageException")
                    || (message != null && message.contains("WebView"))) {
                return new WebViewThrowableResult(true);
            }
        }
        return new WebViewThrowableResult(false);
    }

    public static class WebViewThrowableResult {
        public final boolean handled;

        public WebViewThrowableResult(boolean handled) {
            this.handled = handled;
        }
    }
}
