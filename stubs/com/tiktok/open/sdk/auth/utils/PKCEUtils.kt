// Stand-in for TikTok OpenSDK's PKCE helper (com.tiktok.open.sdk.auth.utils.PKCEUtils); the SDK is not served by any
// registry. The verifier is 32 random bytes in URL-safe base64; the challenge is its SHA-256 in hex, as TikTok takes it.
package com.tiktok.open.sdk.auth.utils

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

object PKCEUtils {

    fun generateCodeVerifier(): String {
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    fun generateCodeChallenge(codeVerifier: String): String =
        MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
