/*
 * Callbacks for page show and hide, title changes and fullscreen changes.
 */
package com.welvavik.core.xwebview;

public interface UICallBack {
    void onShow();
    void onHide();
    void onTitleChanged(String title);
    void onFullscreenChanged(boolean fullscreen);
}
