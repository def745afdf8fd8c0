/*
 * Media command bridge that ignores every method and returns false; release also drops the held
 * MediaCallback.
 */
package com.welvavik.core.xwebview;

import org.json.JSONObject;

public class MediaBridge extends IXBridge{
    public MediaCallback callback;
    public MediaBridge(XWebView webView, MediaCallback callback) {
        super(webView);
        this.callback = callback;
    }

    @Override
    public boolean handle(String component, String method, JSONObject value) {
        return false;
    }

    @Override
    public void release() {
        super.release();
        callback = null;
    }
}
