/*
 * Handles app-level calls from web pages in the embedded web view, choosing the action by method
 * name. Each data query builds a JSON object and sends it back with postResult to the JavaScript
 * function named in the request's "callback" parameter. The record-audio query is moved onto the
 * main thread and may show the system permission dialog. It answers later through
 * onPermissionResult, so its reply is asynchronous. The edgeToEdge flag is set from outside and is
 * only reported to the page.
 */
package com.live.honey.module.webview;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.elmelin.hiui.HJLOG;
import com.live.honey.R;
import com.live.honey.account.SimpleUser;
import com.live.honey.base.SystemUiDelegate;
import com.live.honey.util.PermissionHelper;
import com.live.honey.util.UIUtil;
import com.live.honey.widget.mediapicker.MediaSaverForPicker;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ForwardScope;
import com.welvavik.core.app.AppContext;
import com.welvavik.core.innergoto.GotoHelper;
import com.welvavik.core.thread.MainThreadExecutor;
import com.welvavik.core.toast.Toaster;
import com.blankj.utilcode.util.ActivityUtils;
import com.welvavik.core.xwebview.AppBridge;
import com.welvavik.core.xwebview.XWebView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HJAppBridge extends AppBridge {
    /**
     * Reported to pages as "edge_to_edge" by getSystemInfo; it stays true until setEdgeToEdge
     * changes it.
     */
    public boolean edgeToEdge = true;

    public HJAppBridge(XWebView webView) {
        super(webView);
    }

    @Override
    public boolean handle(String namespace, @NonNull String method, @NonNull JSONObject params) throws JSONException {
        switch (method) {
            case "goto":
                return GotoHelper.openGoto(webView.getContext(), params.toString());
            // The reply looks like
            // {"statusBar":..,"navigationBar":..,"screenWidth":..,"edge_to_edge":true,"window_insets":{"left":..,"top":..,"right":..,"bottom":..}}.
            // Bar heights come from ImmersionBar for the web view's context, and the insets come
            // from SystemUiDelegate.
            case "getSystemInfo":
                String callback = params.optString("callback");
                JSONObject result = new JSONObject();
                Insets windowInsets = SystemUiDelegate.Companion.getWindowInsets();
                JSONObject windowInsetsJson = new JSONObject();
                windowInsetsJson.put("left", windowInsets.left);
                windowInsetsJson.put("top", windowInsets.top);
                windowInsetsJson.put("right", windowInsets.right);
                windowInsetsJson.put("bottom", windowInsets.bottom);
                result.put("statusBar", ImmersionBar.getStatusBarHeight(webView.getContext()));
                result.put("navigationBar", ImmersionBar.getNavigationBarHeight(webView.getContext()));
                result.put("screenWidth", UIUtil.getScreenWidth());
                result.put("edge_to_edge", edgeToEdge);
                result.put("window_insets", windowInsetsJson);
                postResult(callback, result.toString());
                return false;
            case "getNativeChargeList":
                // The product JSON from WebCallNativePayManager is passed through as the reply
                // string without being wrapped.
                postResult(params.optString("callback"), WebCallNativePayManager.INSTANCE.getProductJson());
                break;
            // SimpleUser.getUser() is called again for each field, and "sex" carries the gender
            // field.
            case "getUserInfo":
                String callback1 = params.optString("callback");
                JSONObject result1 = new JSONObject();
                result1.put("uid", SimpleUser.getUid());
                result1.put("name", SimpleUser.getUser().getName());
                result1.put("avatar", SimpleUser.getUser().avatar);
                result1.put("sex", SimpleUser.getUser().gender);
                result1.put("session", SimpleUser.getUser().session);
                result1.put("sign", SimpleUser.getUser().getSign());
                result1.put("statusBar", ImmersionBar.getStatusBarHeight(webView.getContext()));
                postResult(callback1, result1.toString());
                break;
            case "getRecordAudio":
                String callback2 = params.optString("callback");
                JSONObject result2 = new JSONObject();
                // result2 is filled later inside requestRecordAudio, and the permission request
                // itself runs on the main thread.
                MainThreadExecutor.post(()->{
                    requestRecordAudio(result2, callback2);
                });
                return false;
            case "addAlbum":
                // The image is saved only when the web view's context resolves to a live
                // FragmentActivity; otherwise the request is dropped. No reply is posted in either
                // case.
                Activity activity = ActivityUtils.getActivityByContext(this.webView.getContext());
                FragmentActivity fragmentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
                if (fragmentActivity != null && ActivityUtils.isActivityAlive(fragmentActivity)) {
                    MediaSaverForPicker.saveImageWithPermission(fragmentActivity, params.optString("url"), null);
                }
                return true;
            default:
                return false;
        }
        return true;
    }

    /**
     * If RECORD_AUDIO is already granted, it replies at once with {"status":true}. Otherwise it
     * asks through PermissionX from the current top activity, opens the app's settings page when
     * the request is forwarded there, and replies from onPermissionResult. When the top activity
     * is not alive, nothing is requested and no reply is sent.
     */
    public final void requestRecordAudio(@NonNull JSONObject result, String callback) {
        if (!PermissionX.isGranted(AppContext.getContext(), "android.permission.RECORD_AUDIO")) {
            Activity activity = ActivityUtils.getTopActivity();
            if (ActivityUtils.isActivityAlive(activity)) {
                PermissionX.init((FragmentActivity) activity)
                        .permissions("android.permission.RECORD_AUDIO")
                        .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> PermissionHelper.openAppDetailsSettings())
                        .request((allGranted, grantedList, deniedList) -> onPermissionResult(result, callback, allGranted, grantedList, deniedList));
            }
        } else {
            try {
                result.put("status", true);
            } catch (JSONException e) {
                HJLOG.instance.error("HJAppBridge", e.toString());
            }
            postResult(callback, result.toString());
        }

    }

    /**
     * Shows a denial toast when the permission was refused, then replies with {"status":false} or
     * {"status":true}. The two lists are not used.
     */
    public final void onPermissionResult(@NonNull JSONObject result, String callback, boolean allGranted, List<String> grantedList, List<String> newPermissions) {
        if (!allGranted) {
            Toaster.show(R.string.permission_request_denied);
        }

        // The catch only logs, so a reply is posted even if the put fails.
        try {
            result.put("status", allGranted);
        } catch (JSONException e) {
            HJLOG.instance.error("HJAppBridge", e.toString());
        }
        postResult(callback, result.toString());
    }

    public void setEdgeToEdge(boolean edgeToEdge) {
        this.edgeToEdge = edgeToEdge;
    }
}
