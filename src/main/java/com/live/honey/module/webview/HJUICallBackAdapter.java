/*
 * No-op UICallBack that subclasses can override selectively. It adds onEffect, which HJUIBridge
 * calls only on callbacks of this type.
 */
package com.live.honey.module.webview;

import com.welvavik.core.xwebview.UICallBack;

public class HJUICallBackAdapter implements UICallBack {
    @Override
    public void onTitleChanged(String title) {
    }

    @Override
    public void onFullscreenChanged(boolean fullscreen) {
    }

    @Override
    public void onShow() {
        
    }

    @Override
    public void onHide() {

    }

    /**
     * Receives the four effect strings, each one empty when the page omitted it.
     */
    public void onEffect(String effectID, String type, String effectExt, String imgURL){}
}
