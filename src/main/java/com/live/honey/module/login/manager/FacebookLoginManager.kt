/*
 * Connects the Facebook login SDK to the app's LoginListener contract, reporting the Facebook user
 * id or a failure message back to an OnOtherLoginListener. setOtherLoginListener should run first,
 * because it creates the CallbackManager that loginWithFacebook registers with LoginManager. The
 * host forwards activity results through onActivityResult into that CallbackManager, which then
 * invokes loginCallback. attachActivity, release and signOut each run their SDK call through
 * ensureInitialized.
 */
package com.live.honey.module.login.manager

import android.content.Intent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.elmelin.hiui.HJLOG
import com.live.honey.module.login.listener.LoginListener
import com.live.honey.module.login.listener.OnOtherLoginListener
import com.live.honey.perf.CrashlyticsHelper
import java.lang.ref.WeakReference

class FacebookLoginManager : LoginListener {

    private var callbackManager: CallbackManager? = null
    /**
     * Held weakly, so the listener can be collected; any outcome that arrives after that is
     * silently dropped.
     */
    private var listenerRef: WeakReference<OnOtherLoginListener>? = null
    @Volatile // Ensure visibility across threads
    private var sdkInitialized = false // Flag to track initialization
    private val logTag = "FacebookLoginManager"
    private val initLock = Any()
    override fun attachActivity(activity: android.app.Activity) {
        ensureInitialized {
            loginWithFacebook(activity)
        }
    }

    override fun setOtherLoginListener(listener: OnOtherLoginListener?, type: Int?) {
        // Each call replaces the CallbackManager, so attachActivity must run after the latest call
        // for results to reach loginCallback.
        listenerRef = WeakReference(listener)
        callbackManager = CallbackManager.Factory.create()
    }

    private fun loginWithFacebook(activity: android.app.Activity) {
        LoginManager.getInstance().also {
            // The callback is registered again on every login attempt, using whichever
            // CallbackManager is current at that moment.
            it.registerCallback(callbackManager, loginCallback)
            it.logInWithReadPermissions(activity, listOf("public_profile"))
        }
    }

    private val loginCallback: FacebookCallback<LoginResult> =
        object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                // Only the user id is passed on; the access token itself is not.
                listenerRef?.get()?.onLoginSuccess(loginResult.accessToken.userId)
            }

            override fun onCancel() {
                HJLOG.instance.error(logTag, "onLoginFailed: onCancel")
                // A cancel is reported through the failure path with the literal "cancel" as its
                // message.
                listenerRef?.get()?.onLoginFailure("cancel")
            }

            override fun onError(e: FacebookException) {
                HJLOG.instance.error(logTag, "onLoginFailed onError: $e")
                // FacebookException.message is nullable, so the listener may receive null here.
                listenerRef?.get()?.onLoginFailure(e.message)
                CrashlyticsHelper.instance.recordException(e)
            }
        }

    /**
     * Stays null-safe before setOtherLoginListener has run; the host activity must forward every
     * result here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun release() {
        ensureInitialized {
            LoginManager.getInstance().unregisterCallback(callbackManager)
        }
        // The listener is cleared even if unregistering threw, because ensureInitialized catches
        // exceptions on its locked path.
        listenerRef?.clear()
        listenerRef = null
    }

    override fun signOut() {
        ensureInitialized {
            LoginManager.getInstance().logOut()
        }
    }

    /**
     * Never initializes the SDK itself; the flag only records that an attempt ran. The fast path
     * needs both the flag and FacebookSdk.isInitialized(), and there an exception from action
     * propagates to the caller. On the locked path, action runs while holding initLock.
     */
    private fun ensureInitialized(action: (() -> Unit)?) {
        // Check initialization state quickly (This does NOT trigger SDK initialization itself)
        if (sdkInitialized && com.facebook.FacebookSdk.isInitialized()) {
            HJLOG.instance.debug(logTag, "Facebook SDK already initialized.")
            action?.invoke() // Execute immediately if already initialized
            return
        }

        // Use synchronized block to prevent multiple threads from initializing concurrently.
        synchronized(initLock) {
            // Double-check after acquiring lock
            if (!sdkInitialized || !com.facebook.FacebookSdk.isInitialized()) {
                try {
                    HJLOG.instance.debug(logTag, "Initializing Facebook SDK...");

                    // The SDK is not initialized here; it is left to set itself up on first component access.
                    if (!com.facebook.FacebookSdk.isInitialized()) {
                        HJLOG.instance.verbose(logTag, "FacebookSdk.isInitialized() is false. SDK will initialize on first component access.")
                    }

                    // Set before action runs, so a throwing action resets it at the catch and the
                    // next call takes the locked path again.
                    sdkInitialized = true // Mark that initialization attempt is done
                    HJLOG.instance.debug(logTag, "Facebook SDK basic configuration set. Core components will initialize on first use.")
                    // A failing action also resets the flag below
                    action?.invoke()

                } catch (e: Exception) {
                    sdkInitialized = false
                    HJLOG.instance.logThrowable(logTag, "Unexpected error during Facebook SDK initialization", e)
                }
            } else {
                HJLOG.instance.debug(logTag, "Facebook SDK already initialized (checked again in sync block).")
                action?.invoke()
            }
        } // End synchronized block
    }
}
