/*
 * Collects device, hardware, telephony and network facts for the app, mostly as strings with fixed
 * fallback values when a source is unavailable. Most methods read system services through
 * AppContext.getContext() or Build fields on each call. A few cache results in static fields:
 * tri-state ints where -1 means not yet computed, and the three GPU strings. GPU strings come from
 * a short-lived offscreen EGL/OpenGL ES 2 context built under a lock. They are queried again while
 * still null or equal to the unknown marker. Vendor-specific checks use reflection on hidden
 * platform classes and treat any failure as a negative answer.
 */
package com.welvavik.core.starutil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welvavik.core.app.AppContext;
import com.blankj.utilcode.util.CloseUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

@SuppressLint("MissingPermission")
public class BaseDeviceUtils {
    /**
     * Serializes ensureGpuInfoQueried so only one thread at a time creates and tears down EGL
     * objects and writes the GPU fields.
     */
    private static final Object sGpuInfoLock = new Object();
    /**
     * The cached GPU strings are volatile so the getters, which read them outside the lock, see
     * values written inside it; null means no query has finished yet.
     */
    private static volatile String sGpuRenderer;
    private static volatile String sGpuVendor;
    private static volatile String sGpuVersion;
    /**
     * Returned for any missing value. The GPU getters also treat it as "not yet known" and query
     * again, so a device whose query fails repeats the whole EGL setup on each getter call.
     */
    private static volatile String sDefaultUnKnown = "Unknown";

    public static boolean disableStatusColor() {
        return false;
    }

    /**
     * Builds throwaway EGL state step by step: the default display, initialize, one ES2-renderable
     * pbuffer config, an ES2 context, a 1x1 pbuffer, make current, then read the three GL strings.
     * A failed step sets all three fields to the unknown marker. A thrown exception is only logged
     * and leaves the fields as they were. The finally block releases what was created in either
     * case.
     */
    private static void ensureGpuInfoQueried() {
        synchronized (sGpuInfoLock) {
            String[] strings = {"", "", ""};
            EGLDisplay display = EGL14.EGL_NO_DISPLAY;
            EGLContext context = EGL14.EGL_NO_CONTEXT;
            EGLSurface surface = EGL14.EGL_NO_SURFACE;
            try {
                display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
                if (display == EGL14.EGL_NO_DISPLAY) {
                    sGpuRenderer = sDefaultUnKnown;
                    sGpuVendor = sDefaultUnKnown;
                    sGpuVersion = sDefaultUnKnown;
                } else {
                    // eglInitialize writes the major version at offset 0 and the minor version at
                    // offset 1 of this array.
                    int[] eglVersion = new int[2];
                    boolean initialized =
                            EGL14.eglInitialize(display, eglVersion, 0, eglVersion, 1);
                    if (!initialized) {
                        sGpuRenderer = sDefaultUnKnown;
                        sGpuVendor = sDefaultUnKnown;
                        sGpuVersion = sDefaultUnKnown;
                    } else {
                        // EGL attribute lists are key/value pairs terminated by EGL_NONE; here
                        // they ask for an ES2-renderable config that supports pbuffer surfaces.
                        int[] configAttribs = {
                                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                                EGL14.EGL_NONE
                        };

                        // At most one config is requested; numConfigs reports how many matched, so
                        // a zero count is treated like a failed call.
                        EGLConfig[] configs = new EGLConfig[1];
                        int[] numConfigs = new int[1];

                        boolean chosen =
                                EGL14.eglChooseConfig(display, configAttribs, 0, configs, 0,
                                        configs.length, numConfigs, 0);
                        if (!chosen || numConfigs[0] == 0) {
                            sGpuRenderer = sDefaultUnKnown;
                            sGpuVendor = sDefaultUnKnown;
                            sGpuVersion = sDefaultUnKnown;
                        } else {
                            int[] contextAttribs = {
                                    EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                                    EGL14.EGL_NONE
                            };
                            context = EGL14.eglCreateContext(display, configs[0],
                                    EGL14.EGL_NO_CONTEXT, contextAttribs, 0);
                            if (context == EGL14.EGL_NO_CONTEXT) {
                                sGpuRenderer = sDefaultUnKnown;
                                sGpuVendor = sDefaultUnKnown;
                                sGpuVersion = sDefaultUnKnown;
                            } else {
                                // A 1x1 pbuffer is enough because glGetString only needs a current
                                // context, not visible pixels.
                                int[] surfaceAttribs = {
                                        EGL14.EGL_WIDTH, 1,
                                        EGL14.EGL_HEIGHT, 1,
                                        EGL14.EGL_NONE
                                };
                                surface = EGL14.eglCreatePbufferSurface(display, configs[0],
                                        surfaceAttribs, 0);
                                if (surface == EGL14.EGL_NO_SURFACE) {
                                    sGpuRenderer = sDefaultUnKnown;
                                    sGpuVendor = sDefaultUnKnown;
                                    sGpuVersion = sDefaultUnKnown;
                                } else {
                                    boolean made =
                                            EGL14.eglMakeCurrent(display, surface, surface,
                                                    context);
                                    if (!made) {
                                        sGpuRenderer = sDefaultUnKnown;
                                        sGpuVendor = sDefaultUnKnown;
                                        sGpuVersion = sDefaultUnKnown;
                                    } else {
                                        String renderer = GLES20.glGetString(GLES20.GL_RENDERER);
                                        String vendor = GLES20.glGetString(GLES20.GL_VENDOR);
                                        String version = GLES20.glGetString(GLES20.GL_VERSION);
                                        // Null strings become empty and empty strings become the
                                        // unknown marker, so after this branch no field holds null
                                        // or a blank string.
                                        strings[0] = renderer != null ? renderer.trim() : "";
                                        strings[1] = vendor != null ? vendor.trim() : "";
                                        strings[2] = version != null ? version.trim() : "";

                                        sGpuRenderer =
                                                strings[0].isEmpty() ? sDefaultUnKnown :
                                                        strings[0];
                                        sGpuVendor =
                                                strings[1].isEmpty() ? sDefaultUnKnown :
                                                        strings[1];
                                        sGpuVersion =
                                                strings[2].isEmpty() ? sDefaultUnKnown :
                                                        strings[2];
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                Tracker.INSTANCE.getTracker(TrackType.CORE).tag(TAG).log(LogLevel.ERROR, "getGpuInfo: " + e.toString());
            } finally {
                // The context is unbound from the thread before it is destroyed, then the surface
                // is destroyed, and the display is terminated last, after everything created on
                // it.
                if (display != EGL14.EGL_NO_DISPLAY && context != EGL14.EGL_NO_CONTEXT) {
                    EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE,
                            EGL14.EGL_NO_CONTEXT);
                    EGL14.eglDestroyContext(display, context);
                }
                if (display != EGL14.EGL_NO_DISPLAY && surface != EGL14.EGL_NO_SURFACE) {
                    EGL14.eglDestroySurface(display, surface);
                }
                // Termination also runs when initialization or a later step failed, as long as a
                // display handle was obtained.
                if (display != EGL14.EGL_NO_DISPLAY) {
                    EGL14.eglTerminate(display);
                }
            }
        }
    }

    /**
     * Fallback for getCpuName when /proc/cpuinfo yields nothing usable: trimmed Build.HARDWARE, or
     * the unknown marker when that is empty.
     */
    private static String fallbackCpuName() {
        String hardware = Build.HARDWARE;
        if (!TextUtils.isEmpty(hardware)) {
            return hardware.trim();
        }
        return sDefaultUnKnown;
    }

    private static final String TAG = "BaseDeviceUtils";
    /**
     * 手机信息
     */
    public static final int PHONE_TYPE_NONE = 0;
    // GSM 手机
    public static final int PHONE_TYPE_GSM = 1;
    // CDMA 手机
    public static final int PHONE_TYPE_CDMA = 2;
    // SIP
    public static final int PHONE_TYPE_SIP = 3;
    /**
     * Public and writable from elsewhere; when non-empty, getModle and getManufacturer return
     * these instead of the Build values.
     */
    public static String manufacturer;
    public static String model;
    /**
     * Tri-state caches: -1 not yet computed, 0 false, 1 true.
     */
    private static int hasSmartBar = -1;
    private static int isFlyme = -1;
    private static int isMiUiNotchScreen = -1;

    /**
     * Calls the hidden SystemProperties.get(key, default) by reflection. Because a default is
     * passed, an unset key yields "no message"; null comes back only when reflection throws or
     * returns null.
     */
    public static String getBaseband() {
        Class<?> c;
        try {
            c = Class.forName("android.os.SystemProperties");
            java.lang.reflect.Method get = c.getMethod("get", String.class,
                    String.class);
            Object value = get.invoke(null, "gsm.version.baseband",
                    "no message");
            if (value != null) {
                return value.toString();
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Scans every line of /proc/cpuinfo and remembers the last value seen for three key groups.
     * The result prefers Hardware, then "model name" or "Model", then a textual Processor value.
     * For example, lines "processor : 0" and "model name : X" with no Hardware line return "X".
     */
    public static String getCpuName() {
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {

            String line;
            String hardwareValue = null;
            String modelNameValue = null;
            String processorValue = null;

            while ((line = bufferedReader.readLine()) != null) {
                if (line.isEmpty()) {
                    continue;
                }

                // A colon with any surrounding spaces separates key and value; for example "model
                // name\t: X" gives "model name" and "X". The limit of 2 keeps later colons inside
                // the value. Lines with no colon fall back to a tab split.
                String[] parts = line.split("\\s*:\\s*", 2);
                String key;
                String value;
                if (parts.length >= 2) {
                    key = parts[0].trim();
                    value = parts[1].trim();
                } else {
                    parts = line.split("\\t", 2);
                    if (parts.length < 2) {
                        continue;
                    }
                    key = parts[0].trim();
                    value = parts[1].trim();
                }

                if (value.isEmpty()) {
                    continue;
                }

                if ("Hardware".equalsIgnoreCase(key)) {
                    hardwareValue = value;
                } else if ("model name".equalsIgnoreCase(key) || "Model".equalsIgnoreCase(key)) {
                    modelNameValue = value;
                } else if ("Processor".equalsIgnoreCase(key) || "processor type".equalsIgnoreCase(key)) {
                    // Values made only of digits are core indexes, as in "processor : 0", and are
                    // skipped so only a processor name is kept.
                    if (!value.matches("\\d+"))
                        processorValue = value;
                }
            }

            if (!TextUtils.isEmpty(hardwareValue)) {
                return hardwareValue;
            }
            if (!TextUtils.isEmpty(modelNameValue)) {
                return modelNameValue;
            }
            if (!TextUtils.isEmpty(processorValue)) {
                return processorValue;
            }
            // Also reached when no key matched; an unreadable file takes the same fallback after
            // the catch.
            return fallbackCpuName();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return fallbackCpuName();
    }

    /**
     * Returns the registered network operator's name, not the SIM's, and the literal "UNKNOW" when
     * no telephony service is available.
     */
    public static String getSimOperatorName() {
        TelephonyManager manager = (TelephonyManager) AppContext.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            return manager.getNetworkOperatorName();
        } else {
            return "UNKNOW";
        }
    }

    /**
     * Maps the SIM operator code from getSimOperatorNumber to one of three labels; any other code,
     * including an empty one, gives an empty string.
     */
    public static String getSmsPayOperator() {
        String operator = getSimOperatorNumber();
        if ("46001".equals(operator) || "46006".equals(operator)) {
            return "unicom";
        } else if ("46000".equals(operator) || "46002".equals(operator) || "46007".equals(operator)) {
            return "mobile";
        } else if ("46003".equals(operator) || "46005".equals(operator)) {
            return "telecom";
        }
        return "";
    }

    /**
     * Uses the same code groups as getSmsPayOperator with different labels, and "other" instead of
     * an empty string for unmatched codes.
     */
    public static String getOperatorStrForReferee() {
        String operator = getSimOperatorNumber();
        if ("46001".equals(operator) || "46006".equals(operator)) {
            return "cnc";
        } else if ("46000".equals(operator) || "46002".equals(operator) || "46007".equals(operator)) {
            return "cmcc";
        } else if ("46003".equals(operator) || "46005".equals(operator)) {
            return "ctc";
        }
        return "other";
    }

    /**
     * Empty string when there is no telephony service; otherwise whatever getSimOperator reports.
     */
    public static String getSimOperatorNumber() {
        TelephonyManager manager = (TelephonyManager) AppContext.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            return manager.getSimOperator();
        } else {
            return "";
        }
    }

    /**
     * -1 signals a missing TelephonyManager and lies outside the 0..3 range of the constants
     * above.
     */
    public static int getPhoneType() {
        TelephonyManager manager = (TelephonyManager) AppContext.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            return manager.getPhoneType();
        } else {
            return -1;
        }
    }

    /**
     * The local constants share the values of TelephonyManager.PHONE_TYPE_*, so the platform
     * result compares directly; both PHONE_TYPE_NONE and -1 give "UNKNOW".
     */
    public static String getPhoneTypeByRadio() {
        int type = getPhoneType();
        if (type == PHONE_TYPE_CDMA) {
            return "CDMA";
        } else if (type == PHONE_TYPE_GSM) {
            return "GSM";
        } else if (type == PHONE_TYPE_SIP) {
            return "SIP";
        } else {
            return "UNKNOW";
        }
    }

    public static boolean isCDMAPhone() {
        return getPhoneType() == PHONE_TYPE_CDMA;
    }

    /**
     * Returns an empty string if the lookup throws; the error is logged.
     */
    public static String getAndroidId() {
        String androidId = "";
        try {
            androidId = Settings.Secure
                    .getString(AppContext.getContext().getContentResolver(),
                            Settings.Secure.ANDROID_ID);
        } catch (Throwable tr) {
            Tracker.INSTANCE.getTracker(TrackType.CORE).tag(TAG).log(LogLevel.ERROR, tr.toString());
        }

        return androidId;
    }

    @SuppressLint("WifiManagerLeak")
    public static String getBSSID() {
        WifiManager manager = (WifiManager) AppContext.getContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager.getConnectionInfo();
        return info.getBSSID();
    }

    /**
     * 是否插有SIM卡
     */
    public static boolean isHasSimCard() {
        // Any SIM state other than absent counts as a card being present, including unknown or
        // locked states.
        boolean result = false;
        TelephonyManager tm = (TelephonyManager) AppContext.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);

        if (tm != null) {
            if (tm.getSimState() != TelephonyManager.SIM_STATE_ABSENT) {
                result = true;
            }
        } else {
            result = false;
        }

        return result;
    }

    /**
     * 获取摄像头数量
     */
    public static int getCameraNumbers() {
        return Camera.getNumberOfCameras();
    }

    /**
     * 判断机器型号是否飞米
     *
     * @return 是否是飞米
     */
    public static boolean isFlyme() {
        // The cache is set to 0 before reading, so a missing or unreadable build.prop caches false
        // and later calls skip the file.
        if (isFlyme != -1) {
            return isFlyme == 1;
        }
        isFlyme = 0;

        FileInputStream is = null;
        try {
            is = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
            final Properties properties = new Properties();
            properties.load(is);
            String manufacturer = properties.getProperty("ro.product.manufacturer", null);
            String brand = properties.getProperty("ro.product.brand", null);
            // Case-sensitive match of the literal against either the manufacturer or the brand
            // property.
            if (TextUtils.equals("Meizu", manufacturer) || TextUtils.equals("Meizu", brand)) {
                isFlyme = 1;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeIOQuietly(is);
        }
        return isFlyme == 1;
    }

    /**
     * Reads the property map first and uses the reflective getter only when the map lacks the key.
     * A non-null result is lowercased with the default locale. Null comes back when both sources
     * give nothing or the invoke throws.
     */
    @Nullable
    private static String inVoKeGetLowerCaseName(Properties properties, Method method,
                                                 String property) {
        String name = properties.getProperty(property);
        if (name == null) {
            try {
                name = (String) method.invoke(null, property);
            } catch (Exception ignored) {
            }
        }
        if (name != null) {
            name = name.toLowerCase(Locale.getDefault());
        }
        return name;
    }

    /**
     * 返回手机的参数
     */
    public static String getRadioDetail() {
        // Returns the network type code as a decimal string, for example 13 becomes "13".
        TelephonyManager tm = (TelephonyManager) AppContext.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        String result = "";
        int type = tm.getNetworkType();
        result += type;
        return result;
    }

    /**
     * 获取sensor信息，最多两个
     */
    @SuppressWarnings("unchecked")
    public static String getSensorInfo() {

        // Concatenates the names of at most the first two sensors with no separator. Returns
        // "unknown" when there are none or any step throws.
        try {
            SensorManager sensorManager = (SensorManager) AppContext.getContext()
                    .getSystemService(Context.SENSOR_SERVICE);
            List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_ALL);
            String result = "";

            if (sensorList != null && sensorList.size() > 0) {
                for (int i = 0; i < sensorList.size() && i < 2; i++) {
                    result += sensorList.get(i).getName();
                }
            }

            if (TextUtils.isEmpty(result)) {
                result = "unknown";
            }
            return result;
        } catch (Throwable tr) {
            tr.printStackTrace();
        }

        return "unknown";
    }

    /**
     * Returns the GSM cell id or the CDMA base station id. Any other location type, a null
     * location or an exception gives 0. Each getCellLocation call queries again, so the cast works
     * on a fresh result rather than the one tested.
     */
    public static int getCellid() {
        TelephonyManager mTelNet = (TelephonyManager) AppContext.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        try {
            if (mTelNet.getCellLocation() instanceof GsmCellLocation) {
                GsmCellLocation location = (GsmCellLocation) mTelNet.getCellLocation();
                if (location != null) {
                    return location.getCid();
                }
            } else if (mTelNet.getCellLocation() instanceof CdmaCellLocation) {
                CdmaCellLocation location = (CdmaCellLocation) mTelNet.getCellLocation();
                if (location != null) {
                    return location.getBaseStationId();
                }
            }
        } catch (Exception ex) {
        }
        return 0;
    }

    /**
     * 获取手机MAC地址需要Android.permission.ACCESS_WIFI_STATE权限
     */
    @SuppressLint("WifiManagerLeak")
    public static String getMAC() {
        // Empty string when there is no connection info, the address is empty, or the lookup
        // throws.
        String MAC = "";
        try {
            WifiManager wm = (WifiManager) AppContext.getContext()
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm.getConnectionInfo();
            if (info != null && !TextUtils.isEmpty(info.getMacAddress())) {
                return info.getMacAddress();
            }
        } catch (Exception e) {
        }
        return MAC;
    }

    /**
     * Prefers the public static model field. Otherwise it uses Build.MODEL, URL-encoded when
     * needEncode says so. The computed value is not stored back into the field.
     */
    public static String getModle() {
        if (!TextUtils.isEmpty(model))
            return model;

        String modle = Build.MODEL;
        if (TextUtils.isEmpty(modle)) {
            return "unknown";
        }
        if (needEncode(modle)) {
            modle = getUTF8String(modle);
        }
        return modle;
    }

    public static String getManufacturer() {
        if (!TextUtils.isEmpty(manufacturer))
            return manufacturer;

        // This local shadows the static field, so the field is only read here and never assigned.
        String manufacturer = Build.MANUFACTURER;
        if (TextUtils.isEmpty(manufacturer)) {
            manufacturer = "unknow manufacturer";
        }
        if (needEncode(manufacturer)) {
            manufacturer = getUTF8String(manufacturer);
        }
        return manufacturer;
    }

    public static String getBrand() {
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            return "unknown";
        }
        return brand;
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * True when any character is a control character (31 or below) or outside printable ASCII (127
     * or above). "Phone X" passes unchanged, while "Phoneé" ('é' is 233) triggers encoding of the
     * whole string.
     */
    private static boolean needEncode(String source) {
        if (!TextUtils.isEmpty(source)) {
            char[] chars = source.toCharArray();
            for (char c : chars) {
                if (c <= 31 || c >= 127) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * URL encoding also rewrites plain characters; "Phone é" becomes "Phone+%C3%A9". If the
     * encoder throws, a fixed literal is returned instead.
     */
    private static String getUTF8String(String source) {
        try {
            return URLEncoder.encode(source, "UTF-8");
        } catch (Exception e) {
        }
        return "momo";
    }

    /**
     * Logs the raw check result (0 for granted, -1 for denied) before comparing it.
     */
    public static boolean hasPermission(String perm) {
        int access = ContextCompat.checkSelfPermission(AppContext.getContext(),
                perm);
        Tracker.INSTANCE.getTracker(TrackType.CORE).tag(TAG).log(LogLevel.INFO, "hasPermission " + perm + " :" + access);
        return access == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasSmartBar() {
        // Tries a Build.hasSmartBar() method by reflection first, caching its answer. When that
        // throws, only the two device-name cases are cached. Any other device leaves the cache at
        // -1, so the reflective lookup runs again on the next call.
        if (hasSmartBar == -1) {
            try {
                hasSmartBar = ((Boolean) Class.forName("android.os.Build")
                        .getMethod("hasSmartBar").invoke(null)) ? 1 : 0;
                return hasSmartBar == 1;
            } catch (Throwable e) {
                // No Build.hasSmartBar(): decide by device name
                String device = Build.DEVICE;
                if (device.equals("mx2")) {
                    hasSmartBar = 1;
                } else if (device.equals("mx") || device.equals("m9")) {
                    hasSmartBar = 0;
                }
            }
        }
        return hasSmartBar == 1;
    }

    /**
     * These return fixed answers without consulting the device.
     */
    public static boolean isJBVsersion() {
        return true;
    }

    public static boolean isHoneycomb() {
        return true;
    }

    public static boolean isMockLocationSet() {
        return false;
    }

    /**
     * Case-insensitive comparison of Build.MANUFACTURER with a single literal; the three checks
     * below follow the same pattern.
     */
    public static boolean isVivo() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer.equalsIgnoreCase("vivo")) {
            return true;
        }

        return false;
    }

    public static boolean isOppo() {
        return Build.MANUFACTURER.equalsIgnoreCase("oppo");
    }

    public static boolean isHuaWei() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer.equalsIgnoreCase("huawei")) {
            return true;
        }

        return false;
    }

    public static boolean isMIUI() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer.equalsIgnoreCase("xiaomi")) {
            return true;
        }

        return false;
    }

    public static String getMaxCpuFreq() {
        return readCpuFreqFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
    }

    public static String getMinCpuFreq() {
        return readCpuFreqFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq");
    }

    /**
     * Returns the file's first line trimmed, or "N/A" when the file is missing, unreadable, empty,
     * or reading fails.
     */
    private static String readCpuFreqFile(String path) {
        File file = new File(path);
        if (!file.exists() || !file.canRead()) {
            return "N/A";
        }

        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
            String line = bufferedReader.readLine();
            if (line != null) {
                return line.trim();
            } else {
                return "N/A";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "N/A";
    }

    /**
     * An x86 ABI returns a fixed string without reading any files. Otherwise the parts are joined
     * with single spaces; for example name "X", max "1800000" and min "300000" give "X 1800000
     * 300000".
     */
    public static String getCpuString() {
        if (android.os.Build.CPU_ABI.equalsIgnoreCase("x86")) {
            return "Intel";
        } else {
            return getCpuName() + ' ' + getMaxCpuFreq() + ' ' + getMinCpuFreq();
        }
    }

    public static String getGpuRenderer() {
        // Queries only while the field is null or the unknown marker; after a successful query,
        // later calls return the cached string without EGL work. The null check after the query
        // covers a first query that threw before any field was set.
        if (sGpuRenderer == null || sDefaultUnKnown.equals(sGpuRenderer)) {
            ensureGpuInfoQueried();
            return sGpuRenderer != null ? sGpuRenderer : sDefaultUnKnown;
        } else {
            return sGpuRenderer;
        }
    }

    public static String getGpuVendor() {
        if (sGpuVendor == null || sDefaultUnKnown.equals(sGpuVendor)) {
            ensureGpuInfoQueried();
            return sGpuVendor != null ? sGpuVendor : sDefaultUnKnown;
        } else {
            return sGpuVendor;
        }
    }

    public static String getGpuVersion() {
        if (sGpuVersion == null || sDefaultUnKnown.equals(sGpuVersion)) {
            ensureGpuInfoQueried();
            return sGpuVersion != null ? sGpuVersion : sDefaultUnKnown;
        } else {
            return sGpuVersion;
        }
    }

    /**
     * Computed once and cached as 0 or 1; only the exact value "1" counts, which lowercasing in
     * readSystemProperty does not affect.
     */
    public static boolean isNotchScreenForMiUi() {
        if (isMiUiNotchScreen >= 0) {
            return isMiUiNotchScreen == 1;
        }

        String prop = readSystemProperty("ro.miui.notch", null);
        if (!TextUtils.isEmpty(prop) && "1".equals(prop)) {
            isMiUiNotchScreen = 1;
        } else {
            isMiUiNotchScreen = 0;
        }

        return isMiUiNotchScreen == 1;
    }

    /**
     * Looks up the property through the one-argument SystemProperties.get found by reflection. The
     * Properties object here is always new and empty, so inVoKeGetLowerCaseName always falls
     * through to the reflective call. Non-empty results come back lowercased; empty or null
     * results and any reflection error give defaultValue.
     */
    public static String readSystemProperty(@NonNull final String property,
                                            @Nullable final String defaultValue) {
        Properties properties = new Properties();
        try {
            @SuppressLint("PrivateApi") Class systemProperties =
                    Class.forName("android.os.SystemProperties");
            Method method = systemProperties.getDeclaredMethod("get", String.class);
            String name = inVoKeGetLowerCaseName(properties, method, property);
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        } catch (Exception e) {
            Tracker.INSTANCE.getTracker(TrackType.CORE).tag(TAG).log(LogLevel.ERROR, "COMMON: " + e);
        }
        return defaultValue;
    }

    /**
     * set miui status bar dark mode
     *
     * @param darkmode whether to make the state bar in dark mode
     * @return successful ornot
     */
    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
        // Runs only when isMIUI() is true. setExtraFlags receives the dark-mode flag as the mask,
        // so only that bit changes: set when darkmode is true, cleared otherwise. Returns false on
        // other devices or if any reflective step fails.
        if (isMIUI()) {
            Class<? extends Window> clazz = activity.getWindow().getClass();
            try {
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        return false;
    }
}
