/*
 * Bridge for "ui" commands; handle ignores every method and returns false, and release drops the
 * UICallBack as well as the web view.
 */
package com.welvavik.core.xwebview;

import org.json.JSONObject;

public class UIBridge extends IXBridge {
    public UICallBack callback;
    public UIBridge(XWebView webView, UICallBack callback) {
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
