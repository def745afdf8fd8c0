/*
 * Debug logging front end. Each non-empty message goes to the tracker under the LINK_CORE type and
 * the "LINK_IM" tag. When debugEnabled is set, the message also gets a timestamp and is queued in
 * TinyTaskManager, which later writes it to a daily file through ACache. The logConnection,
 * logInit, logPipeline and logLianMai helpers add a fixed prefix before calling log.
 */
package com.lanritia.logutil;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

public class LogUtil {

    /**
     * Controls only the file copy; tracker logging happens whatever its value.
     */
    public static volatile boolean debugEnabled;

    /**
     * SimpleDateFormat isn't thread-safe, so log locks on this shared instance while formatting.
     */
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    public static void logConnection(Object msg) {
        log("IMConnection --> " + msg);
    }

    public static void logInit(Object msg) {
        log("Init --> " + msg);
    }

    public static void logPipeline(Object msg) {
        log("imPipeline --> " + msg);
    }

    public static void logLianMai(Object msg) {
        log("imLianMai --> " + msg);
    }

    /**
     * Null or empty messages are dropped before anything is sent anywhere.
     */
    public static void log(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Tracker.INSTANCE
                    .getTracker(TrackType.LINK_CORE)
                    .tag("LINK_IM")
                    .log(LogLevel.DEBUG, msg);
            if (debugEnabled) {
                String date;
                synchronized (timeFormat) {
                    date = timeFormat.format(new Date());
                }
                msg = date + " : " + msg;
                // Lines from logInit get two blank lines in front, so each init sequence stands
                // apart in the file.
                if (msg.contains("Init -->")) {
                    msg = "\n\n" + msg;
                }
                TinyTaskManager.getInstance()
                        .enqueue(msg);
            }
        }
    }

}
