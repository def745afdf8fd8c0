/*
 * Runs TikTok login through the TikTok Open SDK PKCE authorization flow. attachActivity creates an
 * AuthApi for the activity, generates a fresh code verifier and asks the TikTok app to authorize.
 * The result comes back later as an Intent passed to handleIntent. handleIntent turns it into
 * onLoginSuccess with the auth code or onLoginFailure with a message. The listener is held weakly.
 * release drops both the API and the listener, after which handleIntent returns without any
 * callback.
 */
package com.live.honey.module.login.manager

import android.app.Activity
import android.content.Intent
import com.elmelin.hiui.HJLOG
import com.live.honey.R
import com.live.honey.module.login.listener.LoginListener
import com.live.honey.module.login.listener.OnOtherLoginListener
import com.live.honey.perf.CrashlyticsHelper
import com.live.honey.util.UIUtil
import com.tiktok.open.sdk.auth.AuthApi
import com.tiktok.open.sdk.auth.AuthRequest
import com.tiktok.open.sdk.auth.utils.PKCEUtils
import java.lang.ref.WeakReference

class TikTokLoginManager : LoginListener {

    private val TAG = "TikTokLoginManager"
    private var authApi: AuthApi? = null
    /**
     * Regenerated on each attachActivity, so it matches only the most recent authorization
     * request.
     */
    var codeVerifier: String? = null
        private set
    /**
     * Every callback goes through get(), so if the listener has been collected, results are
     * silently dropped.
     */
    private var listenerRef : WeakReference<OnOtherLoginListener>? = null



    override fun attachActivity(activity: Activity) {

        authApi = AuthApi(activity)
         codeVerifier = PKCEUtils.generateCodeVerifier()
        val clientKey = "YOUR_TIKTOK_CLIENT_KEY"
        val scope = "user.info.basic"
        val redirectUri = "tortaria://oauthresponse"

        // This redirect URI must equal the one handleIntent passes to getAuthResponseFromIntent.
        val request = AuthRequest(clientKey, scope, redirectUri, codeVerifier!!)

        // A failure to start authorization is logged, reported to the listener and recorded,
        // instead of propagating to the caller.
        try {
            authApi?.authorize(request, AuthApi.AuthMethod.TikTokApp)
        } catch (e: Exception) {
            HJLOG.instance.debug(TAG, "tiktok login error: ${e.message}")
            listenerRef?.get()?.onLoginFailure("tiktok login error: ${e.message}")
            CrashlyticsHelper.instance.recordException(e)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    /**
     * The type argument is ignored; only the listener is kept.
     */
    override fun setOtherLoginListener(listener: OnOtherLoginListener?, type: Int?) {
        listenerRef = WeakReference(listener)
    }

    /**
     * Returns without a callback if attachActivity never ran or release already happened. A null
     * response also produces no callback.
     */
    fun handleIntent(intent: Intent?) {
        if (authApi == null) return
        val authResponse = authApi!!.getAuthResponseFromIntent(intent, "tortaria://oauthresponse")
        authResponse?.let {
            // A non-empty auth code counts as success even if error fields are also set.
            if (it.authCode.isNotEmpty()) {
                listenerRef?.get()?.onLoginSuccess(it.authCode)
                return
            }
            if (it.errorCode != 0) {
                // The message uses errorMsg if present, else authErrorDescription, else errorCode with authError.
                val error = if (it.errorMsg != null) UIUtil.getFormattedString(
                    R.string.text_error_code_with_message, it.errorCode,
                    it.errorMsg
                ) else if (authResponse.authErrorDescription != null) UIUtil.getFormattedString(
                    R.string.text_error_code_with_error_description, it.errorCode,
                    it.authErrorDescription
                ) else UIUtil.getFormattedString(
                    R.string.text_error_code_with_error, it.errorCode,
                    it.authError
                )

                HJLOG.instance.error(TAG, "onLoginFailed: login fail, $error")
                listenerRef?.get()?.onLoginFailure(error)
                CrashlyticsHelper.instance.recordException(
                    RuntimeException("login fail: [${it.errorCode}] - $error"))

            } else {
                // Reached when errorCode is 0.
                HJLOG.instance
                    .error(TAG, "onLoginFailed: login fail, authCode is empty")
                listenerRef?.get()?.onLoginFailure("login fail, authCode is empty")
                CrashlyticsHelper.instance.recordException(RuntimeException("login fail: auth code is empty"))

            }

        }
    }

    /**
     * After this call, handleIntent does nothing until attachActivity creates a new AuthApi.
     */
    override fun release() {
        authApi = null
        listenerRef?.clear()
        listenerRef = null
    }

    override fun signOut() {

    }

}
