/*
 * Uploads one day's Logan log at a time to a fixed endpoint and lists the days that have local log
 * files. uploadLog builds a LoganLogSendRunnable carrying the day and identifying headers, then
 * attaches a callback that parses the JSON reply, notifies the optional LogUploadCallback and logs
 * the outcome. It then passes the runnable to Logan.s with that day as the only path. listLogDates
 * turns millisecond-named files in the log directory into sorted yyyy-MM-dd strings, the same form
 * uploadLog takes.
 */
package com.live.honey.logger;

import android.text.TextUtils;

import com.dianping.logan.Logan;
import com.elmelin.hiui.HJLOG;
import com.live.honey.account.SimpleUser;
import com.live.honey.debugger.InReleaseDebugger;
import com.live.honey.logger.picker.DateBean;
import com.live.honey.logger.picker.LogUploadCallback;
import com.live.honey.module.login.manager.DeviceOnlyIdManager;
import com.live.honey.perf.CrashlyticsHelper;
import com.live.honey.util.DeviceUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Triple;

import org.json.JSONException;
import org.json.JSONObject;

public class LoganLogSendRunner {

    /**
     * English locale keeps the digits ASCII, and the pattern zero-pads, so formatted days sort
     * correctly as plain strings.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    /**
     * Delegates straight to uploadLog with the same arguments.
     */
    public static void uploadLogFile(final String date,
                                     final LogUploadCallback callback,
                                     final boolean fromType) {
        uploadLog(date, callback, fromType);
    }

    public static void uploadLog(final String date,
                                 final LogUploadCallback callback,
                                 final boolean fromType) {
        Logan.f();

        if (callback != null) {
            callback.onUploadStart();
        }

        final LoganLogSendRunnable runnable = new LoganLogSendRunnable();

        String uploadUrl = "https://lab-api.uploads.example/logan-web/logan/upload.json";
        runnable.setUrl(uploadUrl);

        runnable.setFileDate(date);

        final HashMap<String, String> headers = buildUploadHeaders(date, fromType);

        runnable.setRequestHeader(headers);

        // Runs when the send finishes. A missing, empty or non-JSON body leaves success false,
        // code 0 and message empty, because the parse exception is caught here.
        runnable.setSendLogCallback((statusCode, bytes) -> {
            Triple<Boolean, Integer, String> result;
            boolean success = false;
            int code = 0;
            String message = "";
            try {
                result = parseUploadResult(bytes);
                success = result.getFirst();
                code = result.getSecond();
                message = result.getThird();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (callback != null) {
                callback.onUploadResult(success, statusCode, code, message);
            }

            // On success the tag carries the HTTP status, for example " [200] "; on failure it
            // carries the body's code and msg, so code 500 with msg "err" gives " [500 - err] ".
            String callType = " [" + statusCode + "] ";
            if (!success) {
                callType = " [" + code + " - " + message + "] ";
            }
            HJLOG.instance.info("LoganLogSendRunner", "log upload completed：" + success + callType + " > " + runnable.getFileDate() + ", " + runnable.getFilePath());

            InReleaseDebugger.INSTANCE.logDebug("logger 日志上传结果: " + success + callType + " > " + runnable.getFileDate());
            InReleaseDebugger.INSTANCE.postToast("logger 日志上传结果: " + success + callType + " > " + runnable.getFileDate());

            // Each failed upload is also recorded as a non-fatal exception.
            if (!success) {
                CrashlyticsHelper.INSTANCE.recordException(new RuntimeException("LoganLogSendRunner: log upload failed: " + callType));
            }
        });

        // The day string serves as the path; listLogDates sets both the date and the path of each
        // DateBean to this same value.
        final String[] paths = new String[]{
                date
        };
        Logan.s(paths, runnable);
    }

    /**
     * deviceId falls back to an empty string when missing, and the fromType flag is sent as "1" or
     * "0".
     */
    public static HashMap<String, String> buildUploadHeaders(String date, boolean fromType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Content-Type", "binary/octet-stream");
        params.put("client", "android");
        params.put("fileDate", date);
        params.put("appId", String.valueOf(AppId.HONEY_JAR.getId()));
        params.put("unionId", SimpleUser.getUid());

        final String deviceId = DeviceOnlyIdManager.INSTANCE.getDeviceId();
        params.put("deviceId", TextUtils.isEmpty(deviceId) ? "" : deviceId);

        params.put("buildVersion", DeviceUtils.getVersionCode());
        params.put("appVersion", DeviceUtils.getVersionName());
        params.put("platform", "1");
        params.put("fromType", fromType ? "1" : "0");
        return params;
    }

    /**
     * Reads each file name as a millisecond timestamp and skips names that are not numbers.
     * Returns null when the directory is missing or cannot be listed. Two files on the same day
     * share one key, so only the size of the one listed later is kept.
     */
    public static Map<String, Long> listLogFileSizes() {
        File logDir = new File(HJLOG.instance.getLogDirectory());
        if (!logDir.exists()) {
            return null;
        }

        File[] fileList = logDir.listFiles();
        if (fileList == null) {
            return null;
        }
        Map<String, Long> files = new HashMap<>();
        for (File file : fileList) {
            try {
                long time = Long.parseLong(file.getName());
                String formatDate = formatLogDate(time);
                files.put(formatDate, file.length());
            } catch (NumberFormatException ignored) {
            }
        }

        return files;
    }

    /**
     * Uses the device's default time zone, so the same timestamp can land on different days on
     * different devices.
     */
    public static String formatLogDate(long timestamp) {
        return DATE_FORMAT.format(new Date(timestamp));
    }

    public static List<DateBean> listLogDates() {
        List<String> dateList = new ArrayList<>();

        // A null map and an empty map both give an empty list, never null.
        Map<String, Long> map = listLogFileSizes();
        if (map != null && !map.isEmpty()) {
            dateList.addAll(map.keySet());
        } else {
            return new ArrayList<>();
        }
        // Zero-padded year-month-day strings compare in calendar order, so this puts the oldest
        // day first.
        Collections.sort(dateList, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return lhs.compareTo(rhs);
            }
        });
        List<DateBean> dates = new ArrayList<>();
        for (String date : dateList) {
            DateBean dateBean = new DateBean();
            dateBean.setDate(date);
            dateBean.setPath(date);
            dates.add(dateBean);
        }

        return dates;
    }

    /**
     * Starts one upload per day with no callback, each going through the whole uploadLog path on
     * its own.
     */
    public static void uploadLogs(List<String> logDateList, boolean fromType) {
        for (String s : logDateList) {
            uploadLog(s, null, fromType);
        }
    }

    /**
     * Decodes the body with the platform default charset and reads code and msg. Success means the
     * body's code is exactly 200, whatever the HTTP status was. Null or empty bytes give (false,
     * 0, ""), and text that is not a JSON object throws JSONException. For {"code":200,"msg":"ok"}
     * the result is (true, 200, "ok"); for {"code":401} it is (false, 401, "").
     */
    public static Triple<Boolean, Integer, String> parseUploadResult(final byte[] dataBytes) throws JSONException {
        int responseCode = 0;
        String message = "";

        boolean success = false;
        if (dataBytes != null) {
            final String result = new String(dataBytes);
            if (!TextUtils.isEmpty(result)) {
                final JSONObject jsonObject = new JSONObject(result);
                HJLOG.instance.debug("LoganLogSendRunner","handleUploadResult: " + jsonObject);
                responseCode = jsonObject.optInt("code", 0);
                message = jsonObject.optString("msg", "");
                success = 200 == responseCode;
            }
        }

        return new Triple<>(success, responseCode, message);
    }
}
