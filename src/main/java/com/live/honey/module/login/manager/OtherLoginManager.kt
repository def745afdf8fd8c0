/*
 * Routes third-party login to a provider manager chosen by a numeric type. startLogin creates a
 * fresh Google (1), Facebook (2) or TikTok (5) manager and gives it the listener. launchLogin,
 * onActivityResult, handleIntent, signOut and release then forward to that manager, so startLogin
 * must run first. An unknown type leaves no current manager, and every forwarded call does
 * nothing. codeVerifier and handleIntent reach the manager only when it is TikTok.
 */
package com.live.honey.module.login.manager

import android.app.Activity
import android.content.Intent
import com.live.honey.module.login.listener.LoginListener
import com.live.honey.module.login.listener.OnOtherLoginListener

object OtherLoginManager {

    private var listener: OnOtherLoginListener? = null
    private var loginType:Int = 0

    /**
     * Replaced on every startLogin; the previous manager is not released here.
     */
    private var currentListener: LoginListener? = null

    //tiktok
    val codeVerifier: String?
        get() = (currentListener as? TikTokLoginManager)?.codeVerifier

    fun handleIntent(intent: Intent?) {
        (currentListener as? TikTokLoginManager)?.handleIntent(intent)
    }


    fun startLogin(type: Int, listener: OnOtherLoginListener?) {
        this.listener = listener
        loginType = type
        currentListener = when (type) {
            1 -> {
                //google登录
                 GoogleLoginManager()
            }
            2 -> {
                //facebook登录
                FacebookLoginManager()
            }
            5 -> {
                //tiktok登录
                TikTokLoginManager()
            }
            else -> null
        }?.apply {
            setOtherLoginListener(this@OtherLoginManager.listener, loginType)
        }
    }

    fun launchLogin(activity: Activity) {
        currentListener?.attachActivity(activity)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        currentListener?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The current manager is kept after release, so a later signOut, for example from
     * LoginManager.logout, still reaches it.
     */
    fun release() {
        currentListener?.release()
        listener = null
    }

    fun signOut() {
        currentListener?.signOut()
    }


}
