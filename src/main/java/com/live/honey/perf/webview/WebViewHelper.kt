/*
 * Warms up WebView. preloadWebView builds one blank-page WebView on the application context and
 * keeps it until release destroys it, while preloadWebViewSettings only triggers the default
 * user-agent lookup and drops the result. Exceptions are logged, not rethrown.
 */
package com.live.honey.perf.webview

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView
import com.elmelin.hiui.HJLOG

class WebViewHelper {

    private var webView: WebView? = null
    fun preloadWebView(context: Context) {
        try {
            webView = WebView(context.applicationContext).apply {
                loadUrl("about:blank") }
        } catch (e: Exception) {
            HJLOG.error("WebViewHelper: preLoadWebView", "e: " + e.message)
        }
    }

    fun preloadWebViewSettings(context: Context) {
        try {
            WebSettings.getDefaultUserAgent(context)
        } catch (e: Exception) {
            HJLOG.error("WebViewHelper: preLoadWebViewWebSettings", "e: " + e.message)
        }
    }

    fun release() {
        webView?.destroy()
        webView = null
    }
}
