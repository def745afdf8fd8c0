/*
 * Coordinates login side tasks: a one-shot "first_device" launch report, logout, a stored server
 * timestamp, the terms and privacy text, and analytics clock calibration. Two volatile flags are
 * shared: setFirstLaunch reports at once only if setLoginPageVisible(true) came first, and
 * otherwise the flag waits for a later reportLaunchSource call. Logout stops data tracking, sends
 * LogoutRequest, and then signs out of the third-party provider through OtherLoginManager.
 */
package com.live.honey.module.login.manager

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK
import com.elmelin.hiui.HJLOG
import com.live.honey.R
import com.live.honey.bean.ServerTimeData
import com.live.honey.module.config.ConfigUtil
import com.live.honey.module.login.LoginReport
import com.live.honey.module.login.api.LogoutRequest
import com.live.honey.module.login.api.ServerTimeRequest
import com.live.honey.module.webview.WebViewActivity
import com.live.honey.util.SPKeyConstants
import com.live.honey.util.datatrack.DataTrackManager
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.blankj.utilcode.util.SPUtils

object LoginManager {

    /**
     * Set by setFirstLaunch; reportLaunchSource consumes it under the object lock.
     */
    @Volatile
    private var isFirstLaunch = false

    /**
     * Written only by setLoginPageVisible; setFirstLaunch reads it to decide whether to report
     * immediately.
     */
    @Volatile
    private var isLoginPageVisible = false


    /**
     * Passing false while the page is visible still calls reportLaunchSource, which then only logs
     * and sends nothing.
     */
    fun setFirstLaunch(isFirstLaunch: Boolean) {
        LoginManager.isFirstLaunch = isFirstLaunch
        if (isLoginPageVisible) {
            reportLaunchSource("LoginManager")
        }
    }

    /**
     * Tracking stops before the request is built. The provider signOut runs once execute returns,
     * whatever the request's outcome.
     */
    fun logout(
        type: Int,
        callback: RequestCallback<BaseApiBean?>? = null
    ) {
        DataTrackManager.stopTracking()
        // Each override runs the base handling first, then relays to the optional caller callback.
        LogoutRequest(type).execute(object : RequestCallback<BaseApiBean?>() {
            override fun onFinish() {
                super.onFinish()
                callback?.onFinish()
            }

            override fun onSuccess(code: Int, data: BaseApiBean?) {
                super.onSuccess(code, data)

                callback?.onSuccess(code, data)
            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
                callback?.onError(code, msg)
            }
        })
        OtherLoginManager.signOut()

    }

    /**
     * The source is used only in the log line; the report itself does not depend on it.
     */
    fun reportLaunchSource(source: String?) {
        HJLOG.instance.info("LoginManager", "source = $source, isFirstLaunch = $isFirstLaunch")
        // The flag is read and cleared together before sending, so one setFirstLaunch(true)
        // yields at most one "first_device" report.
        if (synchronized(this) { isFirstLaunch.also { isFirstLaunch = false } }) {
            LoginReport.send("first_device")
        }
    }

    /**
     * Returns 0 when setServerTime has never stored a value under this key.
     */
    fun getServerTime(): Long {
        return SPUtils.getInstance().getLong(SPKeyConstants.CONFIG_REQUEST_TIME_KEY, 0)
    }

    fun setServerTime(now: Long) {
        SPUtils.getInstance().put(SPKeyConstants.CONFIG_REQUEST_TIME_KEY, now)
    }

    /**
     * Builds "termsDesc terms" followed by "privacyDesc privacy", where only the terms and privacy
     * words are clickable.
     */
    fun setPrivacyPolicyText(textView: TextView) {
        val builder = SpannableStringBuilder()
        builder.append(textView.context.resources.getString(R.string.text_login_terms_use_desc))
        builder.append(" ")
        // Start offset of the terms link. For example, a 10-character description plus the space
        // gives ts = 11, and the span runs from 11 to 11 + the terms length.
        val ts = builder.length
        builder.append(textView.context.resources.getString(R.string.text_login_terms_use))
        // The end is exclusive and the span is set before the next append, so the privacy
        // description that follows is not clickable.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.startWithToolbar(textView.context, ConfigUtil.userPolicyUrl, true)
            }
        }, ts, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(textView.context.resources.getString(R.string.text_login_privacy_policy_desc))
        builder.append(" ")
        val ps = builder.length
        builder.append(textView.context.resources.getString(R.string.text_login_privacy_policy))
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.startWithToolbar(textView.context, ConfigUtil.privacyPolicyUrl, true)
            }
        }, ps, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        textView.text = builder
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpans.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Falls back to the device clock when the response has no data or no result.
     */
    fun requestServerTime() {
        ServerTimeRequest()
            .execute(object : RequestCallback<ServerTimeData?>() {
                override fun onSuccess(code: Int, data: ServerTimeData?) {
                    super.onSuccess(code, data)

                    ThinkingAnalyticsSDK.calibrateTime(
                        data?.result ?: System.currentTimeMillis()
                    )
                }
            })
    }

    fun setLoginPageVisible(visible: Boolean) {
        isLoginPageVisible = visible
    }
}
