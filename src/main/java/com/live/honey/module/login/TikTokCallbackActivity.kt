/*
 * Receives the redirect after TikTok login authorization, hands the intent to OtherLoginManager
 * and finishes at once. It does this both on first creation and when an existing instance is given
 * a new intent.
 */
package com.live.honey.module.login

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.live.honey.module.login.manager.OtherLoginManager

/**
 * Description TikTok登录授权后的回调Activity
 */
class TikTokCallbackActivity() : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Portrait is locked on every Android version except 8.0 (API 26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        OtherLoginManager.handleIntent(intent)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Handles a redirect delivered to an already running instance, then closes it the same way
        // as onCreate.
        OtherLoginManager.handleIntent(intent)
        finish()
    }
}
