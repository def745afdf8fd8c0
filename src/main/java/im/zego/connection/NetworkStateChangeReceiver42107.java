/*
 * Tracks the device's active network and reports it to native code. After init registers the
 * receiver for connectivity broadcasts, each broadcast or explicit check runs onReceive. onReceive
 * reads the active network, maps it to a numeric type code, detects a VPN transport, and passes
 * these with the stored mThis value to the native onNetTypeChanged. The cell and Wi-Fi signal
 * getters are polled separately and rely on init having stored the context and TelephonyManager.
 * init, onReceive and uninit are synchronized on the instance, so a broadcast cannot interleave
 * with setup or teardown.
 */
package im.zego.connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.CellSignalStrength;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import java.util.List;

public class NetworkStateChangeReceiver42107 extends BroadcastReceiver {
    private Context mContext;
    /**
     * Value handed back unchanged as the first argument of every native callback; it is set
     * through setThis and is zero until then.
     */
    private long mThis;
    /**
     * Last cell readings. They are refreshed on each getter call and left unchanged when no
     * reading can be taken, so they may be stale or still zero.
     */
    private int mCellSignalDbm = 0;
    private int mCellSignalLevel = 0;
    /**
     * Set by init and read by the cell-signal refresh; while it is null, the refresh does nothing.
     */
    private TelephonyManager mTelephonyManager;
    private PhoneStateListener mPhoneStateListener;

    /**
     * Maps a CDMA dBm reading to a 0–4 level using 8 dB steps; for example, -100 fails the -89 and
     * -97 checks but passes -105, which gives 2.
     */
    private int calculateCdmaSignalLevel(int cdmaDbm) {
        if (cdmaDbm >= -89) {
            return 4;
        }
        if (cdmaDbm >= -97) {
            return 3;
        }
        if (cdmaDbm >= -105) {
            return 2;
        }
        if (cdmaDbm >= -113) {
            return 1;
        }
        return 0;
    }

    /**
     * Maps a GSM ASU value to a 0–4 level in which 99 and any value up to 2 give 0; for example,
     * asu 9 passes the >= 8 check and gives 3.
     */
    private int calculateGsmSignalLevel(int asu) {
        if (asu <= 2 || asu == 99) {
            return 0;
        }
        if (asu >= 12) {
            return 4;
        }
        if (asu >= 8) {
            return 3;
        }
        if (asu >= 5) {
            return 2;
        }
        return 1;
    }

    /**
     * Refreshes the cached dBm and level from TelephonyManager. On older API levels, before init,
     * or when the query throws, the previous values stay.
     */
    private void getCachedCellSignalInfo() {
        // 1. support getSignalStrength() info since api level 28
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        // 2. init() have not been called yet
        if (mTelephonyManager == null) {
            return;
        }
        // 3. get signal strength by getSignalStrength()
        try {
            SignalStrength signalStrength = mTelephonyManager.getSignalStrength();
            if (signalStrength != null) {
                int[] cellSignalDetail = getCellSignalDetail(signalStrength);
                mCellSignalDbm = cellSignalDetail[0];
                mCellSignalLevel = cellSignalDetail[1];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a two-element array {dBm, level}. If an exception occurs, the values reached so far
     * are kept, starting from 0, because the finally block always returns the array.
     */
    private int[] getCellSignalDetail(SignalStrength signalStrength) {
        if (signalStrength == null) {
            return new int[]{0, 0};
        }
        int dbm = 0;
        int level = 0;
        try {
            // API 29 and later read the per-technology list; older versions derive the values from
            // the GSM or CDMA fields.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // support api level 29 or more
                List<CellSignalStrength> cellSignalStrengths = signalStrength.getCellSignalStrengths();
                // Only the first reported cell entry is used.
                if (cellSignalStrengths.size() > 0) {
                    dbm = cellSignalStrengths.get(0).getDbm();
                    level = cellSignalStrengths.get(0).getLevel();
                }
            } else {
                // support api level 1-28
                if (signalStrength.isGsm()) {
                    int asu = signalStrength.getGsmSignalStrength();
                    if (asu >= 0 && asu <= 31) {
                        // Converts ASU to dBm in 2 dB steps above -113, so asu 10 gives -93. A
                        // reading outside 0–31, such as 99, leaves dBm at 0.
                        dbm = -113 + (asu * 2);
                        level = calculateGsmSignalLevel(asu);
                    }
                } else {
                    dbm = signalStrength.getCdmaDbm();
                    level = calculateCdmaSignalLevel(dbm);
                }
                // may not be reasonable, just keep same with signalStrength.getLevel() to calculate level
                level = signalStrength.getLevel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return new int[]{dbm, level};
        }
    }

    /**
     * Converts the network type and subtype into the code sent to native code: 1 for ethernet, 2
     * for Wi-Fi, and 3 to 6 for mobile 2G to 5G. Any other type, or a mobile subtype that is not
     * listed, falls through to 32.
     */
    private int getNetTypeDetail(NetworkInfo networkInfo) {
        int type = networkInfo.getType();
        switch (type) {
            case ConnectivityManager.TYPE_WIFI:
                // WIFI
                return 2;
            case ConnectivityManager.TYPE_MOBILE:
                int subType = networkInfo.getSubtype();
                switch (subType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:    // 1 xxx 2.5G GPRS
                    case TelephonyManager.NETWORK_TYPE_EDGE:    // 2 xxx 2.75G EDGE
                    case TelephonyManager.NETWORK_TYPE_CDMA:    // 4 xxx 2G CDMA
                    case TelephonyManager.NETWORK_TYPE_1xRTT:   // 7 xxx 2G CDMA 2000
                    case TelephonyManager.NETWORK_TYPE_IDEN:    // 11 xxx 2G iDen
                    case TelephonyManager.NETWORK_TYPE_GSM:     // 16 xxx 2G GSM的互联网接入
                        // 2G
                        return 3;
                    case TelephonyManager.NETWORK_TYPE_UMTS:    // 3 xxx 3G UMTS
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:  // 5 xxx 3G CDMA EvDo revision 0
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:  // 6 xxx 3G CDMA EvDo revision A
                    case TelephonyManager.NETWORK_TYPE_HSDPA:   // 8 xxx 3G HSDPA 3G的HSDPA互联网接
                    case TelephonyManager.NETWORK_TYPE_HSUPA:   // 9 xxx 3G HSUPA
                    case TelephonyManager.NETWORK_TYPE_HSPA:    // 10 xxx 3G HSPA
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:  // 12 xxx 3G CDMA EvDo revision B
                    case TelephonyManager.NETWORK_TYPE_EHRPD:   // 14 xxx 3G ehrpd
                    case TelephonyManager.NETWORK_TYPE_HSPAP:   // 15 xxx 3G HSPA+ 3G的HSPAP互联网接
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:// 17
                        // 3G
                        return 4;
                    case TelephonyManager.NETWORK_TYPE_LTE:     // 13 xxx
                    case TelephonyManager.NETWORK_TYPE_IWLAN:   // 18
                        // 4G
                        return 5;
                    case 20:  // TelephonyManager.NETWORK_TYPE_NR
                        // 5G
                        return 6;
                }
                break;
            case ConnectivityManager.TYPE_ETHERNET:
                // Ethernet
                return 1;
        }
        return 32;
    }

    private void registerPhoneStateListener() {
    }

    private void unregisterPhoneStateListener() {
    }

    /**
     * Forces an immediate report; onReceive ignores its two null arguments and reads the current
     * state itself.
     */
    public void checkCurrentNetType() {
        onReceive(null, null);
    }

    /**
     * Queries TelephonyManager on every call, then returns the cached field.
     */
    public int getCellSignalDbm() {
        getCachedCellSignalInfo();
        return mCellSignalDbm;
    }

    public int getCellSignalLevel() {
        getCachedCellSignalInfo();
        return mCellSignalLevel;
    }

    /**
     * Returns the connected Wi-Fi RSSI in dBm, or 0 when the Wi-Fi service is missing, Wi-Fi is
     * off or there is no connection info. It needs init to have stored a context.
     */
    public int getWifiSignalDbm() {
        WifiManager wifiManager = (WifiManager)mContext.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || !wifiManager.isWifiEnabled()) {
            return 0;
        }
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        if (connectionInfo == null) {
            return 0;
        }
        return connectionInfo.getRssi();
    }

    /**
     * Uses the same lookup as getWifiSignalDbm, but the platform buckets the RSSI into five
     * levels.
     */
    public int getWifiSignalLevel() {
        WifiManager wifiManager = (WifiManager)mContext.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || !wifiManager.isWifiEnabled()) {
            return 0;
        }
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        if (connectionInfo == null) {
            return 0;
        }
        // 0, 1, 2, 3, 4
        return WifiManager.calculateSignalLevel(connectionInfo.getRssi(), 5);
    }

    /**
     * Returns -1 for a null context, which is still stored and so keeps onReceive silent.
     * Otherwise it caches the TelephonyManager, registers for CONNECTIVITY_ACTION and reports the
     * current state once, so native code does not wait for the first broadcast.
     */
    public synchronized int init(Context context) {
        mContext = context;
        if (context == null) {
            return -1;
        }
        // 先初始化 TelephonyManager
        mTelephonyManager = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);

        // 监听系统网络状态变化广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Because of the instance lock, a broadcast arriving right after registration waits until
        // init finishes and then reports again.
        mContext.registerReceiver(this, intentFilter);

        // 主动检查一次当前网络状态
        onReceive(null, null);

        return 0;
    }

    @Override
    public synchronized void onReceive(Context context, Intent intent) {
        // Skips reporting before init and after uninit, because the context is needed to reach
        // system services.
        if (mContext == null) {
            return;
        }
        NetworkInfo networkInfo = null;
        // VPN is detected from the active network's capabilities and sent to native code as 1 or
        // 0.
        boolean hasVPNTransportFlag = false;
        ConnectivityManager connectivityManager = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    hasVPNTransportFlag = true;
                }
            }
        }

        // With no active network, native code receives type 0 and an empty description; otherwise
        // NetworkInfo.toString() becomes the description.
        String networkState = "";
        int netType = 0;
        if (networkInfo != null) {
            networkState = networkInfo.toString();
            netType = getNetTypeDetail(networkInfo);
        }
        onNetTypeChanged(mThis, netType, hasVPNTransportFlag ? 1 : 0, networkState);
    }

    /**
     * Set this before init, because init reports immediately with whatever mThis holds at that
     * moment.
     */
    public void setThis(long ths) {
        mThis = ths;
    }

    /**
     * Implemented in native code; it receives the type code, the VPN flag as 1 or 0, and the
     * NetworkInfo text.
     */
    public static native void onNetTypeChanged(long ptr, int netType, int hasVPNTransportFlag, String actionInfo);

    /**
     * Returns -1 if there is no context. Otherwise it unregisters the receiver and clears the
     * context, after which onReceive stops reporting.
     */
    public synchronized int uninit() {
        if (mContext == null) {
            return -1;
        }
        mContext.unregisterReceiver(this);
        mContext = null;
        return 0;
    }

}
