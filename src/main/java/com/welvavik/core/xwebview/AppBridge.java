/*
 * Bridge for the "app" command; handle does nothing and returns false, whatever the method.
 */
package com.welvavik.core.xwebview;

import org.json.JSONException;
import org.json.JSONObject;

public class AppBridge extends IXBridge {

    public AppBridge(XWebView webView) {
        super(webView);
    }

    @Override
    public boolean handle(String cmd, String method, JSONObject params) throws JSONException {
        return false;
    }
}
