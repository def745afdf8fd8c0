/*
 * Static helpers that read app, package and device facts, such as version, installed apps, SIM,
 * time zone, channel and signing certificate, mostly through utilcode's AppUtils, and that open
 * system screens. Every screen launch except openWifiSetting goes through the private
 * startActivity, which adds the new-task flag when the context is not an Activity. The read
 * helpers return an empty string where their source may give null.
 */
package com.live.honey.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.welvavik.core.app.AppContext;
import com.welvavik.core.starutil.BaseDeviceUtils;

import org.json.JSONObject;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * App-level device and package helpers on top of BaseDeviceUtils.
 */
public class DeviceUtils extends BaseDeviceUtils {

    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }

    /**
     * Same number as getIntVersionCode, as decimal text.
     */
    public static String getVersionCode() {
        return String.valueOf(AppUtils.getAppVersionCode());
    }

    public static int getIntVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    /**
     * -1 when the package is not installed.
     */
    public static int getApkVersionCode(String packageName) {
        return AppUtils.getAppVersionCode(packageName);
    }

    public static boolean checkApkExist(String packageName) {
        // Null or empty names are rejected before any package query, so they give false.
        return !TextUtils.isEmpty(packageName) && AppUtils.isAppInstalled(packageName);
    }

    public static boolean hasGoogleMap() {
        return AppUtils.isAppInstalled("com.google.android.apps.maps");
    }

    /**
     * "" when the SIM cannot be read or the phone-state permission is missing.
     */
    public static String getIMSI() {
        // Any Throwable ends in the empty string, not only a SecurityException.
        try {
            String imsi = PhoneUtils.getIMSI();
            return imsi == null ? "" : imsi;
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * The device's current offset from GMT, e.g. "GMT+08:00" or "GMT-03:30".
     */
    public static String getGmtTimeZone() {
        // getOffset at the current instant includes daylight saving; for example, -12600000 ms
        // gives -210 minutes.
        int offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        char sign = offsetMinutes < 0 ? '-' : '+';
        // The sign is taken first, so the hours and minutes are formatted as non-negative numbers:
        // 210 becomes 03:30, giving GMT-03:30.
        offsetMinutes = Math.abs(offsetMinutes);
        return String.format(Locale.ENGLISH, "GMT%c%02d:%02d", sign, offsetMinutes / 60, offsetMinutes % 60);
    }

    /**
     * The channel the app was packaged for (the CHANNEL meta-data), or "" if none.
     */
    public static String getMarketSource() {
        String channel = MetaDataUtils.getMetaDataInApp("CHANNEL");
        return channel == null ? "" : channel;
    }

    public static String base64Decode(String source) {
        return new String(EncodeUtils.base64Decode(source));
    }

    /**
     * SHA-1 of the signing certificate of the given context's package, e.g. "AB:CD:...", or "" if
     * it cannot be read.
     */
    public static String sHA1(Context context) {
        // When the package lists several signatures, only the first is used.
        List<String> list = AppUtils.getAppSignaturesSHA1(context.getPackageName());
        return list.isEmpty() ? "" : list.get(0);
    }

    /**
     * Package names of the installed system apps, comma-separated.
     */
    public static String getSystemAppList() {
        StringBuilder sb = new StringBuilder();
        // A comma is added only before the second and later names, so there is no leading or
        // trailing comma, and no system apps give "".
        for (AppUtils.AppInfo info : AppUtils.getAppsInfo()) {
            if (info.isSystem()) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(info.getPackageName());
            }
        }
        return sb.toString();
    }

    /**
     * JSON object mapping each installed non-system package to the package that installed it
     * ("" when unknown).
     */
    public static String getAppsChannelInfo() {
        JSONObject json = new JSONObject();
        Context context = AppContext.getContext();
        for (AppUtils.AppInfo info : AppUtils.getAppsInfo()) {
            if (info.isSystem()) {
                continue;
            }
            // A failing installer lookup leaves installer null, which is written as ""; a failing
            // put only drops that package from the object.
            String installer = null;
            try {
                installer = context.getPackageManager().getInstallerPackageName(info.getPackageName());
            } catch (Exception ignored) {
            }
            try {
                json.put(info.getPackageName(), installer == null ? "" : installer);
            } catch (Exception ignored) {
            }
        }
        return json.toString();
    }

    public static void launchAppSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        startActivity(context, intent);
    }

    public static void launchAppNotification(Context context) {
        Intent intent;
        // Android 8.0 and later have a screen for just this app's notifications; older versions
        // fall back to the app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName()));
        }
        startActivity(context, intent);
    }

    public static void launchMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // When no app handles market: links, the same package is opened as a Play Store web page;
        // a failure there is not caught.
        try {
            startActivity(context, intent);
        } catch (ActivityNotFoundException e) {
            startActivity(context, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void openWifiSetting(Activity activity) {
        // Started directly on the activity, so no new-task flag is added.
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    private static void startActivity(Context context, Intent intent) {
        // A non-Activity context has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK; an Activity keeps the new screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
