/*
 * Wraps Android checks and settings screens for app permissions. checkOp and
 * isBackgroundStartAllowed call AppOpsManager.checkOp through reflection for this app's uid and
 * package, treating anything but MODE_ALLOWED, or any failure, as denied. Overlay state comes from
 * Settings.canDrawOverlays as 1 or 0, isXiaomi compares the device manufacturer, and the open and
 * request methods start settings activities where the user changes permissions.
 */
package com.live.honey.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import com.elmelin.hiui.HJLOG;
import com.live.honey.perf.CrashlyticsHelper;
import com.welvavik.core.app.AppContext;

import java.lang.reflect.Method;

public class PermissionHelper {
    private static final String TAG = "PermissionHelper";




    /**
     * check if the given app op is allowed for this app
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean checkOp(Context context, int op) {
        // Outside a binder call, Binder.getCallingUid is this app's own uid.
        try {
            AppOpsManager manager = (AppOpsManager) context.getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
            Class c = manager.getClass();
            Method m = c.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            int result = (Integer) m.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
            HJLOG.Companion.getInstance().info(TAG, "WindowChecker 0 invoke " + result);
            // Modes such as ignored, errored or default all return false.
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Throwable e) {
            HJLOG.Companion.getInstance().logThrowable(TAG, "", e);
            return false;
        }
    }


    public static boolean isBackgroundStartAllowed(Context context) {
        // The service lookup sits outside the try, so a null context throws; only the reflective
        // call is guarded, and it catches Exception rather than Throwable as checkOp does.
        AppOpsManager manager = (AppOpsManager) context.getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
        try {
            Class c = manager.getClass();
            Method m = c.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            int result = (Integer) m.invoke(manager, 10021, Binder.getCallingUid(), context.getPackageName());
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return false;
        }
    }


    public static void openAppPermissionEditor(Context context) {
        try {
            // Only an Activity starts the editor, since launching from other contexts needs
            // FLAG_ACTIVITY_NEW_TASK, which is not set; other contexts do nothing.
            if (context instanceof Activity) {
                Intent intent = new Intent();
                intent.setAction("miui.intent.action.APP_PERM_EDITOR");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.putExtra("extra_pkgname", context.getPackageName());
                context.startActivity(intent);
            }
        } catch (Exception e) {
            HJLOG.Companion.getInstance().logThrowable(TAG, "", e);
        }
    }

    public static void openAppDetailsSettings() {
        try {
            Intent intent = new Intent();
            // The application context is not an activity, so NEW_TASK is required for
            // startActivity to succeed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", AppContext.getContext().getPackageName(), null));
            AppContext.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsHelper.instance.recordException(e);
        }
    }

    /**
     * Returns 1 when the app may draw overlays, else 0; FloatPermissionChecker compares it with 1.
     */
    public static int getOverlayPermissionState(Context context) {
        return Settings.canDrawOverlays(context) ? 1 : 0;
    }



    public static boolean isXiaomi() {
        // The comparison ignores case, so any casing of the manufacturer name matches.
        return MIUI_NAME.equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * call on MI only
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean hasOverlayOp(Context context) {
        return checkOp(context, OP_SYSTEM_ALERT_WINDOW);
    }


    private static final String MIUI_NAME = "xiaomi";
    private static final int OP_SYSTEM_ALERT_WINDOW = 24;
    /**
     * Results from the overlay settings screen reach the activity's onActivityResult with request
     * code 1.
     */
    private final static int SYSTEM_ALERT_WINDOW_REQ_CODE = 1;

    public static void requestOverlayPermission(Activity activity) {
        // Unlike the other launchers here this has no try;
        // FloatPermissionChecker.showPermissionDialog wraps its call in a catch.
        Intent intent = new Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, SYSTEM_ALERT_WINDOW_REQ_CODE);
    }

    public interface RequestMultiPermissionListener {

    }


}
