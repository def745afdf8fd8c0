/*
 * Failure carrying a numeric code and a user-facing message. The code is the only argument given
 * to the message format, and the error is logged to the HTTP tracker only when a cause is present.
 */
package com.welvavik.core.api.http;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

public class LiveXRequestException extends Exception {
    public int code;
    public String showMsg;

    public LiveXRequestException(int code, Throwable throwable, String msgFormat, String url) {
        this.code = code;
        String format = String.format(msgFormat, Integer.valueOf(code));
        this.showMsg = format;
        if (throwable != null) {
            Tracker.INSTANCE.getTracker(TrackType.HTTP).tag("Exception").log(LogLevel.ERROR, " showMsg=%s, errorMsg=%s, url=%s", this.showMsg, throwable, url);
        }
    }
}
