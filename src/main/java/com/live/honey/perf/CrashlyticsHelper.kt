/*
 * Wraps Firebase Crashlytics so each call is gated by the current CrashlyticsConfig and skipped
 * when Crashlytics can't be obtained. setConfig swaps in a new config and logs it, and every later
 * key, user-id, exception and log call reads that config. Exception and log calls are echoed to
 * HJLOG at verbose level before the gate, so they show up locally even when their flag is off.
 */
package com.live.honey.perf

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.KeyValueBuilder
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.elmelin.hiui.HJLOG
import com.live.honey.account.SimpleUser

object CrashlyticsHelper {

    @JvmField
    val instance = this


    /**
     * Starts with every flag on until setConfig replaces it.
     */
    private var config: CrashlyticsConfig = CrashlyticsConfig()

    private fun addReleaseKey(builder: KeyValueBuilder) {
        builder.key("Key_isRelease", true)
    }

    /** Null where Crashlytics can't load (its firebase-sessions dependency is not on the class path). */
    private val crashlytics: FirebaseCrashlytics?
        get() = try {
            // The getter runs on every access, so each call retries the lookup and catches a
            // LinkageError again rather than caching null.
            Firebase.crashlytics
        } catch (e: LinkageError) {
            null
        }

    fun setBackgroundState(isBackground: Boolean) {
        if (config.isAttachKeys()) {
            crashlytics?.setCustomKey("Key_isBackground", isBackground)
        }
    }

    // 设置自定义key
    fun applyCustomKeys() {
        if (config.isAttachKeys()) {
            // Uses the setCustomKeys builder, which here adds only Key_isRelease with the value
            // true.
            crashlytics?.setCustomKeys {
                addReleaseKey(this)
            }
        }

    }

    /**
     * Sends SimpleUser.getUid() as the Crashlytics user id only when attachUid is on.
     */
    fun applyUserId() {
        if (config.isAttachUid()) {
            crashlytics?.setUserId(SimpleUser.getUid())
        }
    }

    fun recordException(throwable: Throwable) {
        HJLOG.instance.verbose("CrashlyticsHelper", "exception：$throwable")
        if (config.isException()) {
            crashlytics?.recordException(throwable)
        }
    }

    fun logMessage(message: String) {
        HJLOG.instance.verbose("CrashlyticsHelper", "log message：$message")
        if (config.isLog()) {
            crashlytics?.log(message)
        }
    }

    fun logConfig() {
        HJLOG.instance.info("CrashlyticsHelper", "CrashlyticsConfig: $config")
    }

    fun setConfig(config: CrashlyticsConfig) {
        // Logging right after the assignment records the config that is now in effect.
        this.config = config
        logConfig()
    }

}
