/*
 * Sends named events, optionally with a Bundle of parameters, and the current user id to Firebase
 * Analytics. logEventWithValue builds its Bundle and then goes through logEvent, so every event
 * uses the same instance lookup.
 */
package com.live.honey.report

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.live.honey.account.SimpleUser
import com.welvavik.core.app.AppContext

/**
 * Logs events and the signed-in user id to Firebase Analytics.
 */
object FirebaseAnalyticsManager {

    /**
     * The instance is looked up from the app context on each use, so AppContext must be set before
     * any call.
     */
    private val analytics: FirebaseAnalytics
        get() = FirebaseAnalytics.getInstance(AppContext.getContext())

    @JvmOverloads
    fun logEvent(name: String, params: Bundle? = null) {
        analytics.logEvent(name, params)
    }

    /**
     * value and currency are added only when present.
     */
    fun logEventWithValue(name: String, value: Double?, currency: String?) {
        val params = Bundle()
        if (value != null) {
            params.putDouble(FirebaseAnalytics.Param.VALUE, value)
        }
        if (currency != null) {
            params.putString(FirebaseAnalytics.Param.CURRENCY, currency)
        }
        logEvent(name, params)
    }

    fun setUserId() {
        analytics.setUserId(SimpleUser.getUid())
    }
}
