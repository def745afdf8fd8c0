/*
 * Base for command bridges, each holding the web view it answers; postResult moves a reply to the
 * main thread before sendResult delivers it.
 */
package com.welvavik.core.xwebview;

import com.welvavik.core.thread.MainThreadExecutor;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class IXBridge {
    public XWebView webView;

    public IXBridge(XWebView webView) {
        this.webView = webView;
    }

    public abstract boolean handle(String component, String method, JSONObject value) throws JSONException;

    public final void postResult(String callback, String param) {
        MainThreadExecutor.post(() -> sendResult(callback, param));
    }

    public final void sendResult(String callback, String param) {
        // Read once into a local, so a release between the check and the call cannot null it;
        // after release, replies are dropped.
        XWebView webView = this.webView;
        if (webView != null) {
            webView.sendCallback(callback, param);
        }
    }

    public void release() {
        webView = null;
    }
}
