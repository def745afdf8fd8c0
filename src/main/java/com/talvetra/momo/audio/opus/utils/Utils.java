/*
 * Keeps process-wide audio state in static fields that init sets: an application context, a debug
 * flag and an AudioCallback. The notify helpers and getAudioFile pass through to the callback, and
 * until init supplies one they do nothing or return null. Log output goes to the AUDIO tracker,
 * and logException writes a full stack trace only while debugEnabled is true.
 */
package com.talvetra.momo.audio.opus.utils;

import android.content.Context;
import android.text.TextUtils;

import com.talvetra.momo.audio.AudioCallback;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

public class Utils {
    /**
     * True by default, so stack traces are logged even before init sets the flag.
     */
    public static boolean debugEnabled = true;
    public static AudioCallback callback;
    public static Context context;

    public static void notifyStatus(int status) {
        if (callback != null) {
            callback.onStatus(status);
        }

    }

    /**
     * Only an IOException from close is dropped; any runtime exception still propagates.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    public static File getAudioFile(String name) {
        return callback != null ? callback.getAudioFile(name) : null;
    }

    public static void init(Context appContext, boolean debug, AudioCallback audioCallback) {
        context = appContext;
        debugEnabled = debug;
        callback = audioCallback;
    }

    public static boolean isFileExists(String path) {
        // A null or empty path counts as missing without any file system check.
        return TextUtils.isEmpty(path) ? false : (new File(path)).exists();
    }

    public static void notifyData(String name, byte[] data) {
        if (callback != null) {
            callback.onData(name, data);
        }

    }

    public static void notifyComplete(String name) {
        if (callback != null) {
            callback.onComplete(name);
        }

    }



    public static void logError(String tag,String msg){
        Tracker.INSTANCE.getTracker(TrackType.AUDIO).tag(tag).log(LogLevel.ERROR,msg);
    }

    public static void logException(String tag, Throwable e) {
        if (debugEnabled) {
            // Prints the stack trace into a string so the tracker gets it as a single error
            // message.
            StringWriter stackTrace = new StringWriter();
            e.printStackTrace(new PrintWriter(stackTrace));
            logError(tag, stackTrace.toString());
        }


    }

    public static void logInfo(String tag,String msg){
        Tracker.INSTANCE.getTracker(TrackType.AUDIO).tag(tag).log(LogLevel.INFO,msg);
    }
}
