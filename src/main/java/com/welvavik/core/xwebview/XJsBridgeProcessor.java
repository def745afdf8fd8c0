/*
 * Routes page commands to one of four bridges chosen by the cmd string, after checking that the
 * web view is still alive. It holds the view weakly and lets an optional dispatcher observe each
 * accepted command. UI handling runs on the view's queue, and the other bridges run on the
 * caller's thread. After release, dispatch refuses all work.
 */
package com.welvavik.core.xwebview;

import java.lang.ref.WeakReference;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

import org.json.JSONException;
import org.json.JSONObject;

public class XJsBridgeProcessor {
    public WeakReference<XWebView> webViewRef;
    public IXBridge httpBridge;
    public IXBridge uiBridge;
    public IXBridge appBridge;
    public IXBridge mediaBridge;
    /**
     * Optional observer, called before routing with the same arguments; null skips it.
     */
    public JsBridgeDispatcher dispatcher;

    public XJsBridgeProcessor(XWebView webView) {
        webViewRef = new WeakReference<>(webView);
        httpBridge = new HttpBridge(webView);
        // The UI and media bridges start without callbacks; setBridge can replace them.
        uiBridge = new UIBridge(webView, null);
        appBridge = new AppBridge(webView);
        mediaBridge = new MediaBridge(webView, null);
    }

    public interface JsBridgeDispatcher {
        void onDispatch(String cmd, String method, JSONObject value);
    }

    public boolean canProcess() {
        XWebView webView = getWebView();
        // False when the view is collected, destroyed or has no context; after release it is
        // always false because the reference is gone.
        return webView != null && !webView.isDestroyed() && webView.getContext() != null;
    }

    public boolean dispatch(String cmd, String method, JSONObject value) throws JSONException {
        if (!canProcess()) {
            Tracker.INSTANCE.getTracker(TrackType.WEBKIT).tag("XWebView").log(LogLevel.INFO,"jdoe---isCanProcess FALSE");
            return false;
        }
        if (dispatcher != null) {
            dispatcher.onDispatch(cmd, method, value);
        }
        switch (cmd) {
            case "ui":
                if (uiBridge != null && getWebView() != null) {
                    // Posted rather than called directly, so UI work runs on the view's message
                    // queue, where dispatchUi catches exceptions.
                    getWebView().post(() -> dispatchUi(cmd, method, value));
                }
                break;
            case "app":
                if (appBridge != null) {
                    appBridge.handle(cmd, method, value);
                }
                break;
            case "http":
                if (httpBridge != null) {
                    // Only this branch passes the bridge's answer back; HttpBridge gives false.
                    return httpBridge.handle(cmd, method, value);
                }
               break;
            case "media":
                if (mediaBridge != null) {
                    mediaBridge.handle(cmd, method, value);
                }
                break;
        }

        return false;
    }

    public final void dispatchUi(String cmd, String method, JSONObject value) {
        try {
            uiBridge.handle(cmd, method, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {
        // Bridges are released but kept in their fields, so canProcess, not a null check, stops a
        // later dispatch.
        if (httpBridge != null) {
            httpBridge.release();
        }
        if (uiBridge != null) {
            uiBridge.release();
        }
        if (appBridge != null) {
            appBridge.release();
        }
        if (mediaBridge != null) {
            mediaBridge.release();
        }
        if (webViewRef != null) {
            webViewRef.clear();
            webViewRef = null;
        }
    }

    public XWebView getWebView(){
        return webViewRef!=null?webViewRef.get():null;
    }

    public void setBridge(IXBridge bridge) {
        if (bridge != null) {
            // The slot is chosen by runtime type, subclasses included; other IXBridge types are
            // ignored, and the replaced bridge is not released.
            if (bridge instanceof HttpBridge) {
                httpBridge = bridge;
            } else if (bridge instanceof UIBridge) {
                uiBridge = bridge;
            } else if (bridge instanceof AppBridge) {
                appBridge = bridge;
            }else if (bridge instanceof MediaBridge) {
                mediaBridge = bridge;
            }
        }
    }
}
