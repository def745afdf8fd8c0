/*
 * Base media callback whose two request hooks do nothing. HJMediaBridge forwards page requests
 * only to this type, so a subclass must override these hooks before the page can get any reply.
 */
package com.live.honey.module.webview;

import com.welvavik.core.xwebview.MediaCallback;

public class HJMediaCallbackAdapter implements MediaCallback {

    public void readImages(String uuid, boolean showCamera, int max, boolean isCrop, float whRatio, float cropFramePadding, String callback) {
    }

    public void deleteCheckedImages(String uuid, String guid, String callback) {
    }
}
