/*
 * Uploads the logs under a given directory to a fixed endpoint and reports how it went. uploadLog
 * checks the directory and builds an AgoraLogSendRunnable with identifying headers and a
 * completion callback. It then runs the runnable on the ThreadType.High executor. The callback
 * parses the reply, notifies the optional LogUploadCallback, logs the outcome and deletes the file
 * the runnable uploaded.
 */
package com.live.honey.logger.agora;

import android.text.TextUtils;

import com.elmelin.hiui.HJLOG;
import com.live.honey.account.SimpleUser;
import com.live.honey.debugger.InReleaseDebugger;
import com.live.honey.logger.AppId;
import com.live.honey.logger.picker.LogUploadCallback;
import com.live.honey.module.login.manager.DeviceOnlyIdManager;
import com.live.honey.perf.CrashlyticsHelper;
import com.live.honey.util.DeviceUtils;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.ThreadType;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.HashMap;

import kotlin.Triple;

import org.json.JSONException;
import org.json.JSONObject;

public class AgoraLogSendRunner {

    /**
     * Delegates straight to uploadLog with the same arguments.
     */
    public static void uploadLogFile(final String logDir,
                                     final LogUploadCallback callback,
                                     final boolean fromType) {
        uploadLog(logDir, callback, fromType);
    }

    public static void uploadLog(final String logDir,
                                 final LogUploadCallback callback,
                                 final boolean fromType) {
        // onUploadStart fires before validation, so even the empty-directory rejection below is
        // preceded by a start.
        if (callback != null) {
            callback.onUploadStart();
        }

        // A null or empty directory is reported with -2 as both the status and the code.
        if (StringUtils.isEmpty(logDir)) {
            if (callback != null) {
                callback.onUploadResult(false, -2, -2, "logDir is null or empty");
            }
            return;
        }

        // Any exception while building or scheduling the runnable is reported as -1 for both
        // status and code, with the exception's message.
        try {
        final AgoraLogSendRunnable runnable = new AgoraLogSendRunnable();

        String uploadUrl = "https://lab-api.uploads.example/logan-web/agora/upload.json";
        runnable.setUrl(uploadUrl);

        runnable.setUploadLogDir(logDir);

        final HashMap<String, String> headers = buildUploadHeaders(fromType);
        runnable.setRequestHeader(headers);

        // As in the Logan uploader, a missing, empty or non-JSON body leaves success false, code 0
        // and message empty.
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

            String callType = " [" + statusCode + "] ";
            if (!success) {
                callType = " [" + code + " - " + message + "] ";
            }

            HJLOG.instance.info("AgoraLogSendRunner", "log upload completed：" + success + callType + " > " + runnable.getUploadLogFile());

            InReleaseDebugger.INSTANCE.logDebug("agora 日志上传结果: " + success + callType);
            InReleaseDebugger.INSTANCE.postToast("agora 日志上传结果: " + success + callType);

            // the uploaded zip is removed whether or not the upload succeeded
            try {
                // Deletion errors are only logged; they never change the result, which the
                // callback above has already received.
                String path = runnable.getUploadLogFile();
                boolean deleted = FileUtils.delete(path);
                HJLOG.instance.debug("AgoraLogSendRunner","agora logs zip deleted: " + deleted + ", " + path );
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!success) {
                CrashlyticsHelper.INSTANCE.recordException(new RuntimeException("AgoraLogSendRunner: log upload failed: " + callType));
            }

        });

        // Returns as soon as the runnable is scheduled; the result arrives later through the send
        // callback.
        MoliveThreadUtils.execute(ThreadType.High, runnable);

        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onUploadResult(false, -1, -1, e.getMessage());
            }
        }
    }

    /**
     * Same headers as the Logan uploader except that no fileDate is sent, since this upload is
     * keyed by directory rather than by day.
     */
    public static HashMap<String, String> buildUploadHeaders(boolean fromType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Content-Type", "binary/octet-stream");
        params.put("client", "android");
        params.put("appId", String.valueOf(AppId.HONEY_JAR.getId()));
        params.put("unionId", SimpleUser.getUid());

        String deviceId = DeviceOnlyIdManager.INSTANCE.getDeviceId();
        params.put("deviceId", TextUtils.isEmpty(deviceId) ? "" : deviceId);

        params.put("buildVersion", DeviceUtils.getVersionCode());
        params.put("appVersion", DeviceUtils.getVersionName());
        params.put("platform", "1");
        params.put("fromType", fromType ? "1" : "0");
        return params;
    }

    /**
     * Same rules as the Logan parser: success only when the body's code is 200, (false, 0, "") for
     * null or empty bytes, and JSONException for non-JSON text, which the send callback catches.
     */
    public static Triple<Boolean, Integer, String> parseUploadResult(final byte[] dataBytes) throws JSONException {
        int responseCode = 0;
        String message = "";

        boolean success = false;
        if (dataBytes != null) {
            final String result = new String(dataBytes);
            if (!TextUtils.isEmpty(result)) {
                final JSONObject jsonObject = new JSONObject(result);
                HJLOG.instance.debug("AgoraLogSendRunner","handleUploadResult: " + jsonObject);
                responseCode = jsonObject.optInt("code", 0);
                message = jsonObject.optString("msg", "");
                success = 200 == responseCode;
            }
        }

        return new Triple<>(success, responseCode, message);
    }
}
