/*
 * No-op UICallBack, so a subclass overrides only the events it needs.
 */
package com.welvavik.core.xwebview;

public class UICallBackAdapter implements UICallBack {
    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void onTitleChanged(String title) {

    }

    @Override
    public void onFullscreenChanged(boolean fullscreen) {

    }
}
