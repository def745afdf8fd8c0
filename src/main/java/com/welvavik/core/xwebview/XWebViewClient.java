/*
 * A WebViewClient that reports load and SSL errors to the WEBKIT tracker, tagged with a page name,
 * and sends main-frame navigations with schemes other than http or https to other apps. XWebView's
 * subclass replaces shouldOverrideUrlLoading, keeping the error reporting.
 */
package com.welvavik.core.xwebview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

public class XWebViewClient extends WebViewClient {

    /**
     * Page label sent with every issue event from reportError.
     */
    public String pageName;

    public XWebViewClient(String name) {
        this.pageName = name;
    }

    /**
     * Logs the error and emits an issue_native_error event carrying pageName, code and
     * description.
     */
    public final void reportError(int errorCode, String description, String url) {
        Tracker.INSTANCE.getTracker(TrackType.WEBKIT)
                .log(LogLevel.ERROR,
                        "%s, %s, %s", errorCode, description, url);
        Tracker.INSTANCE.getTracker(TrackType.WEBKIT).trackEvent("issue_native_error"
                , Tracker.INSTANCE.buildIssueBundle(pageName, errorCode, description));
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        reportError(errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The default handler cancels the load; the report carries only the SSL failure code, with
        // empty description and url.
        super.onReceivedSslError(view, handler, error);
        reportError(ERROR_FAILED_SSL_HANDSHAKE, "", "");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (!request.isForMainFrame()) {
            return false;
        }
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                reportError(ERROR_UNSUPPORTED_SCHEME, e.getMessage(), uri.toString());
            }
            return true;
        }
        view.loadUrl(uri.toString());
        return true;
    }
}
