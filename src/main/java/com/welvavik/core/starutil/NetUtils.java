/*
 * Reports connectivity through the ConnectivityManager of the shared AppContext. Each query first
 * checks that the context exists, and most catch failures so they return null or false instead of
 * throwing. getNetworkType uses the older NetworkInfo type and subtype, and getTransportType reads
 * the active network's capabilities. isNetworkConnected scans every network and falls back to the
 * older NetworkInfo array API when the newer method is missing. isWifiConnected is built on
 * getTransportType.
 */
package com.welvavik.core.starutil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresPermission;

import com.welvavik.core.app.AppContext;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

public class NetUtils {
    /**
     * Content URI of the preferred APN row in the telephony carriers provider.
     */
    public static Uri apnUri = Uri.parse("content://telephony/carriers/preferapn");

    /**
     * 获取网络类型
     */
    public static String getNetworkType() {
        String netType = null;
        try {
            if (AppContext.context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.getContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    int nType = networkInfo.getType();
                    // Only WIFI and MOBILE types are handled; any other type, such as ethernet,
                    // leaves netType null.
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        netType = "wifi";
                    } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                        int networkType = networkInfo.getSubtype();
                        netType = getMobileNetworkType(networkType);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return netType;
    }

    /**
     * 获取网络实际类型
     */
    @RequiresPermission
    public static String getTransportType() {
        String transport = null;
        try {
            if (AppContext.context != null) {
                ConnectivityManager manager = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkCapabilities nc = manager.getNetworkCapabilities(manager.getActiveNetwork());
                if (nc != null) {
                    // Wi-Fi is tested first, so a network that has both Wi-Fi and cellular
                    // transports reports "wifi".
                    if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        transport = "wifi";
                    } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        transport = "mobile";
                    }
                }
            }
        } catch (Exception e) {
            Tracker.INSTANCE.getTracker(TrackType.CORE).tag("NetUtils").log(LogLevel.ERROR, e.toString());
        }
        return transport;
    }
    /**
     * 获取移动网络类型
     */
    public static String getMobileNetworkType(int networkType) {
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "";
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "";
            default:
                return "unknown";
        }
    }

    /**
     * 判断是否有已连接的网络
     */
    public static boolean isNetworkConnected() {
        Context context = AppContext.context;
        if (context == null)
            return false;
        // 遍历getAllNetworks判断，使用RuntimeException捕获异常
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        try {
            Network[] networks = connectivityManager.getAllNetworks();
            if (networks == null) {
                return false;
            }
            NetworkInfo networkInfo = null;
            for (Network network : networks) {
                // A failure on one network counts as not connected, so the scan goes on to the
                // remaining networks.
                try {
                    networkInfo = connectivityManager.getNetworkInfo(network);
                } catch (Exception e) {
                    networkInfo = null;
                }
                if (networkInfo != null && NetworkInfo.State.CONNECTED.equals(networkInfo.getState())) {
                    return true;
                }
            }
            return false;
        } catch (RuntimeException re) {
            return false;
        } catch (NoSuchMethodError e) {
            // 方法不存在时退回到老的方法判断
            return hasConnectedNetworkInfo(connectivityManager);
        }

    }

    // 新方法不可用时，使用老的方法来判断
    public static boolean hasConnectedNetworkInfo(ConnectivityManager connectivityManager) {
        NetworkInfo[] networkInfos;
        try {
            networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos == null) {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
        for (int i = 0; i < networkInfos.length; i++) {
            if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null or "mobile" transport both give false.
     */
    public static boolean isWifiConnected() {
        String transportType = getTransportType();
        return "wifi".equals(transportType);
    }
}
