/*
 * Keeps one application-wide Context in static fields and derives the process name, locale and
 * country codes from it. init stores the context. The telephony lookups and getProcessName return
 * null until init has run. getCountryCode upper-cases the first non-empty code it finds. Locale
 * lookups go through getLocale, which falls back to the JVM default locale if the system
 * configuration cannot be read.
 */
package com.welvavik.core.app;

import android.content.Context;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

public class AppContext {
    public static final String TAG = AppContext.class.getSimpleName();

    public static Context context;
    public static boolean initialized;
    /**
     * Filled on the first getProcessName call that has a context, then reused.
     */
    public static String cachedPackageName;

    public static Context getContext() {
        return context;
    }

    public static Locale getLocale() {
        try {
            // Reads the device-wide system configuration rather than this app's resources. If the
            // locale list is empty, get(0) can yield null, and callers fall back to Locale.US.
            return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
        } catch (Exception e) {
            return Locale.getDefault();
        }
    }

    /**
     * 获取国家码 优先级：SIM卡>网络>系统
     */
    public static String getCountryCode() {
        String countryCode = null;
        String temp = getSimCountryCode();
        Log.d(TAG, "sim,countryCode=" + temp);

        if (!TextUtils.isEmpty(temp)) {
            // For example, a SIM code of "cn" is returned as "CN".
            return countryCode = temp.toUpperCase();
        }
        temp = getNetworkCountryCode();
        Log.d(TAG, "network,countryCode=" + temp);
        if (!TextUtils.isEmpty(temp)) {
            return countryCode = temp.toUpperCase();
        }
        temp = getSystemCountryCode();
        Log.d(TAG, "system,countryCode=" + temp);
        if (!TextUtils.isEmpty(temp)) {
            // If the system locale has no region (for example a plain "en" locale), getCountry()
            // gives "", and that empty string is returned as is rather than null.
            countryCode = temp.toUpperCase();
        } else {
            countryCode = temp;
        }

        return countryCode;
    }

    /**
     * 获取网络运营商的国家码
     */
    public static String getNetworkCountryCode() {
        if (getContext() == null) {
            return null;
        }
        String countryCode = null;
        TelephonyManager mTelephonyMgr = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (mTelephonyMgr != null) {
            // An empty ISO code is turned into null, so callers only ever see null or a non-empty
            // code.
            countryCode = mTelephonyMgr.getNetworkCountryIso();
            if (!TextUtils.isEmpty(countryCode)) {
                return countryCode;
            }
        }
        return null;
    }

    public static String getProcessName() {
        if (context == null) {
            return null;
        }
        if (cachedPackageName == null) {
            cachedPackageName = context.getPackageName();
            // This runs only while the cache is empty, so calling init later with another context
            // does not change the cached name. For example, "com.app:push" becomes "com.app".
            if (cachedPackageName.indexOf(":") >= 0) {
                // 去掉 ":" 之后的进程后缀
                cachedPackageName = cachedPackageName.substring(0, cachedPackageName.lastIndexOf(":"));
            }
        }

        return cachedPackageName;
    }

    /**
     * 获取SIM卡的ISO 国家码
     */
    public static String getSimCountryCode() {
        if (getContext() == null) {
            return null;
        }
        String countryCode = null;
        TelephonyManager telephonyManager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);

        if (telephonyManager != null) {
            // As with the network lookup, an empty SIM code becomes null.
            countryCode = telephonyManager.getSimCountryIso();
            if (!TextUtils.isEmpty(countryCode)) {
                return countryCode;
            }
        }

        return null;
    }

    /**
     * 返回当前系统国家码
     */
    public static String getSystemCountryCode() {
        Locale locale = getLocale();
        // A null locale falls back to Locale.US, giving "US".
        return (locale != null ? locale : Locale.US).getCountry();
    }

    public static String getSystemDisplayCountry() {
        Locale locale = getLocale();
        return (locale != null ? locale : Locale.US).getDisplayCountry();
    }

    public static String getSystemLanguage() {
        return getLocale().getLanguage();
    }

    public static void init(Context context) {
        // The application context is preferred so the static field does not keep an Activity
        // alive. The given context must be non-null or this call throws.
        if (context.getApplicationContext() != null) {
            AppContext.context = context.getApplicationContext();
        } else {
            AppContext.context = context;
        }
    }
}
