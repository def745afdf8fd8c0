// Stand-in for TikTok OpenSDK's auth response (com.tiktok.open.sdk.auth.AuthResponse); the SDK is not served by any
// registry (the repo vendors the helpers that build it from a redirect or a bundle).
package com.tiktok.open.sdk.auth

import android.os.Bundle

data class AuthResponse(
    val authCode: String,
    val state: String?,
    val grantedPermissions: String,
    val errorCode: Int,
    val errorMsg: String?,
    val extras: Bundle? = null,
    val authError: String? = null,
    val authErrorDescription: String? = null,
)
