/*
 * Decides whether the app may draw over other apps and, if not, asks the user through a dialog.
 * checkOverlayPermission returns 1 or 0, using PermissionHelper's app-op check on Xiaomi devices
 * and getOverlayPermissionState elsewhere. requestOverlayPermission reports hasPermission at once
 * when granted. Otherwise, for a live activity, showPermissionDialog sends the buttons to
 * onNegative or onPositive, and the positive one also opens the matching settings screen.
 */
package com.live.honey.util;

import android.app.Activity;
import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.live.honey.R;
import com.live.honey.view.MaterialDialogFactory;
import com.blankj.utilcode.util.ActivityUtils;

public class FloatPermissionChecker {

    /**
     * Returns 1 when the overlay permission is granted (or no context is given), otherwise 0.
     */
    public static int checkOverlayPermission(Context context) {
        // A null context counts as granted, so requestOverlayPermission(null, cb) calls
        // cb.hasPermission().
        if (context == null) {
            return 1;
        }
        if (PermissionHelper.isXiaomi()){
            boolean noPermission = !PermissionHelper.hasOverlayOp(context);
            return noPermission ? 0 : 1;
        }
        boolean hasPermission = PermissionHelper.getOverlayPermissionState(context) == 1;
        return hasPermission ? 1 : 0;
    }

    public static void requestOverlayPermission(Activity activity, PermissionCallback permissionCallback) {
        int result = checkOverlayPermission(activity);
        if (result== 1){
            if (permissionCallback!=null){
                permissionCallback.hasPermission();
            }
            return;
        }
        // With the permission missing and the activity finishing or gone, nothing is shown and no
        // callback method runs.
        if (!ActivityUtils.isActivityAlive(activity)){
            return;
        }
        showPermissionDialog(activity, permissionCallback);
    }


    public static void showPermissionDialog(Context context, PermissionCallback callback){
        try {
            final MaterialDialog dialog =
                    MaterialDialogFactory.INSTANCE.createPermissionDialog(context,
                            dialog12 -> {
                                if (callback != null){
                                    callback.onNegative();
                                }
                                return null;
                            },
                            dialog1 -> {
                                if (callback != null){
                                    callback.onPositive();
                                }
                                try {
                                    // Xiaomi devices get the MIUI permission editor; elsewhere
                                    // only an Activity can open the system overlay page, so other
                                    // contexts open nothing. Errors here are swallowed after
                                    // onPositive has already run.
                                    if (PermissionHelper.isXiaomi()){
                                        PermissionHelper.openAppPermissionEditor(context);
                                    } else if (context instanceof Activity) {
                                        PermissionHelper.requestOverlayPermission((Activity)context);
                                    }
                                } catch (Throwable ignored) {
                                }
                                return null;
                            });
            // The message is set and the dialog shown only when the factory returns one; any
            // exception while building it is swallowed and nothing appears.
            if (dialog!=null){
                dialog.message(R.string.text_float_permission_tip, null, null);
                dialog.show();
            }
        } catch (Throwable ignored) {
        }
    }



    /**
     * hasPermission fires only when the permission is already granted; onNegative and onPositive
     * come from the dialog buttons.
     */
    @SuppressWarnings("EmptyMethod")
    public interface PermissionCallback {

        void onNegative();

        void onPositive();

        void hasPermission();

    }
}
