/*
 * Handles the page methods "readImages" and "delCheckedImages" by unpacking their JSON parameters
 * and forwarding them to the media callback. Forwarding happens only when that callback is an
 * HJMediaCallbackAdapter. The JavaScript callback name is passed along, so an answer can be posted
 * later through sendEvent.
 */
package com.live.honey.module.webview;

import com.welvavik.core.xwebview.MediaBridge;
import com.welvavik.core.xwebview.MediaCallback;
import com.welvavik.core.xwebview.XWebView;

import org.json.JSONObject;

public class HJMediaBridge extends MediaBridge implements HJBridgeListener {

    public HJMediaBridge(XWebView webView, MediaCallback callback) {
        super(webView, callback);
    }

    @Override
    public boolean handle(String namespace, String method, JSONObject params) {
        switch (method) {
            case "readImages":
                if (callback instanceof HJMediaCallbackAdapter) {
                    // The options for readImages sit in a nested "param" object, and without it
                    // the request is dropped. Missing keys default to an empty uuid, no camera,
                    // max 0, no crop, a width-to-height ratio of 1 and a crop frame padding of 2.
                    JSONObject param = params.optJSONObject("param");
                    if (param != null) {
                        String uuid = param.optString("uuid", "");
                        boolean showCamera = param.optBoolean("showCamera", false);
                        int max = param.optInt("max", 0);
                        boolean isCrop = param.optBoolean("isCrop", false);
                        float whRatio = (float) param.optDouble("whRatio", 1d);
                        float cropFramePadding = (float) param.optDouble("cropFramePadding", 2d);
                        // This local String shadows the callback field, so the adapter is reached
                        // through this.callback below. The JavaScript callback name comes from the
                        // outer params, not from "param".
                        String callback = params.optString("callback");
                        ((HJMediaCallbackAdapter) this.callback).readImages(
                                uuid, showCamera, max, isCrop, whRatio, cropFramePadding, callback);
                    }
                }
                return true;
            case "delCheckedImages":
                // Unlike readImages, uuid, guid and callback are read here from the top-level
                // params.
                if (callback instanceof HJMediaCallbackAdapter) {
                    ((HJMediaCallbackAdapter) this.callback).deleteCheckedImages(
                            params.optString("uuid", ""),
                            params.optString("guid"),
                            params.optString("callback"));
                }
                return true;
            default:
                break;

        }
        return false;
    }

    /**
     * Posts data to the named JavaScript callback, which lets adapter code answer a request after
     * its work finishes.
     */
    public void sendEvent(String callback, String data) {
        postResult(callback, data);
    }
}
