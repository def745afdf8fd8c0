// Stand-in for TikTok OpenSDK's auth entry (com.tiktok.open.sdk.auth.AuthApi); the SDK is not served by any registry.
// It answers as the SDK does when the TikTok app is not installed: authorize opens TikTok's web authorization page
// (built by the vendored WebAuthHelper) in the browser, and the response is read back from the redirect.
package com.tiktok.open.sdk.auth

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.tiktok.open.sdk.auth.webauth.WebAuthHelper

class AuthApi(private val activity: Activity) {

    enum class AuthMethod {
        ChromeTab,
        TikTokApp
    }

    /**
     * Returns false when the request is incomplete or no browser can open the page.
     */
    fun authorize(request: AuthRequest, authMethod: AuthMethod = AuthMethod.TikTokApp): Boolean {
        val internalRequest = request.copy(scope = request.scope.replace(" ", ""))
        if (!internalRequest.validate()) {
            return false
        }
        val url = WebAuthHelper.buildAuthUrl(activity, internalRequest, activity.packageName)
        return try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /**
     * The response carried by the redirect to redirectUrl, or null when the intent is not that redirect.
     */
    fun getAuthResponseFromIntent(intent: Intent?, redirectUrl: String): AuthResponse? {
        val data = intent?.data ?: return null
        return if (data.toString().startsWith(redirectUrl)) WebAuthHelper.parseAuthResponse(data, intent.extras) else null
    }
}
