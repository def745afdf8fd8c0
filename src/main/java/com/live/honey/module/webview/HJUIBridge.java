/*
 * Maps page UI requests onto the UICallBack given at construction: title changes, status bar
 * style, navigation, goto links and effects. Each call is logged first with its namespace, method
 * and params. A recognised method returns true even when there is no callback to receive it, and
 * any other method returns false.
 */
package com.live.honey.module.webview;

import androidx.annotation.NonNull;

import com.elmelin.hiui.HJLOG;
import com.welvavik.core.innergoto.GotoHelper;
import com.welvavik.core.xwebview.UIBridge;
import com.welvavik.core.xwebview.UICallBack;
import com.welvavik.core.xwebview.XWebView;

import org.json.JSONObject;

public class HJUIBridge extends UIBridge {
    public HJUIBridge(XWebView webView, UICallBack callback) {
        super(webView, callback);
    }

    @Override
    public boolean handle(String namespace, @NonNull String method, @NonNull JSONObject params) {
        HJLOG.instance.debug("SCUIBridge", "namespace:" + namespace + ", method:" + method + ", params:" + params);
        switch (method) {
            case "close":
                if (callback != null) callback.onShow();
                return true;
            case "showNavBar":
                if (callback != null) callback.onHide();
                return true;
            case "setTitle":
                if (callback != null) callback.onTitleChanged(params.optString("title"));
                return true;
            // The "isLight" flag, false when missing, is the value that reaches
            // onFullscreenChanged.
            case "statusBar":
                if (callback != null)
                    callback.onFullscreenChanged(params.optBoolean("isLight", false));
                return true;
            // The whole params object goes to GotoHelper as a JSON string, and GotoHelper's result
            // is not used.
            case "openGoto":
                GotoHelper.openGoto(webView.getContext(), params.toString());
                return true;
            case "effect":
                // Missing keys become empty strings through optString. Effects reach only an
                // HJUICallBackAdapter, and other callback types never see them.
                String effectID = params.optString("effectID");
                String type = params.optString("type");
                String effectExt = params.optString("effectExt");
                String imgURL = params.optString("imgURL");
                if (callback != null && callback instanceof HJUICallBackAdapter) {
                    ((HJUICallBackAdapter) callback).onEffect(effectID, type, effectExt, imgURL);
                }
                return true;
        }

        return false;
    }
}
