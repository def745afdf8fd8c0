/*
 * Gson-mapped switches that CrashlyticsHelper checks before each Crashlytics call: exception
 * recording, log messages, user id and custom keys.
 */
package com.live.honey.perf

import com.google.gson.annotations.SerializedName

class CrashlyticsConfig {
    /**
     * Each flag defaults to true, so the plain CrashlyticsConfig() the helper starts with enables
     * every feature.
     */
    @SerializedName("exception")
    private val exception = true

    @SerializedName("log")
    private val log = true

    @SerializedName("attachUid")
    private val attachUid = true

    @SerializedName("attachKeys")
    private val attachKeys = true

    fun isAttachKeys(): Boolean {
        return attachKeys
    }

    fun isAttachUid(): Boolean {
        return attachUid
    }

    fun isException(): Boolean {
        return exception
    }

    fun isLog(): Boolean {
        return log
    }

    override fun toString(): String {
        return "config.crashlytics: exception = $exception, log = $log, attachUid = $attachUid, attachKeys = $attachKeys"
    }
}
