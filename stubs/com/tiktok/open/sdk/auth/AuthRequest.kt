// Stand-in for TikTok OpenSDK's auth request (com.tiktok.open.sdk.auth.AuthRequest); the SDK is not served by any
// registry (the repo vendors its web-auth helper, which reads this).
package com.tiktok.open.sdk.auth

data class AuthRequest(
    val clientKey: String,
    val scope: String,
    val redirectUri: String,
    val codeVerifier: String,
    val state: String? = null,
    val language: String? = null,
) {
    fun validate(): Boolean =
        scope.isNotEmpty() && clientKey.isNotEmpty() && redirectUri.isNotEmpty() && codeVerifier.isNotEmpty()
}
