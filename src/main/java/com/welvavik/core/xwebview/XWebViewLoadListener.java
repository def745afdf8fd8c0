/*
 * Callbacks XWebView forwards: title, page start and finish, and load errors from its clients,
 * plus notice that a url opened outside.
 */
package com.welvavik.core.xwebview;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public interface XWebViewLoadListener {
    void onExternalUrlOpened();
    void onReceivedTitle(String title);
    void onPageStarted(WebView view, String url, Bitmap favicon);
    void onPageFinished(WebView view, String url);
    void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);
}
