/*
 * Implements the web view's JS bridge dispatch hook with an empty body, so dispatched calls are
 * accepted and ignored.
 */
package com.live.honey.module.webview;

import com.welvavik.core.xwebview.XJsBridgeProcessor;

import org.json.JSONObject;

public class HJJsBridgeDispatcher implements XJsBridgeProcessor.JsBridgeDispatcher {
    @Override
    public void onDispatch(String namespace, String method, JSONObject params) {
    }
}
