package com.tiktok.open.sdk.auth.webauth

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.tiktok.open.sdk.auth.AuthRequest
import com.tiktok.open.sdk.auth.AuthResponse
import com.tiktok.open.sdk.auth.constants.Keys
import com.tiktok.open.sdk.auth.constants.Keys.WebAuth
import com.tiktok.open.sdk.auth.utils.PKCEUtils
import com.tiktok.open.sdk.core.utils.SignatureUtils
import java.security.MessageDigest

/**
 * WebAuth Helper provides helper methods to create webauth urls and parse webauth responses.
 */
internal object WebAuthHelper {

    /**
     * Builds authentication endpoint URI and returns it.
     */
    fun buildAuthUrl(
        context: Context,
        authRequest: AuthRequest,
        packageName: String,
    ): String {
        // Fixed endpoint; response_type, sdk_name and device_platform are the same on every
        // request.
        val uriBuilder = Uri.Builder()
            .scheme("https")
            .authority("www.tiktok.com")
            .path("/v2/auth/authorize")
            .appendQueryParameter(WebAuth.QUERY_PARAM_RESPONSE_TYPE_NAME,
                WebAuth.QUERY_PARAM_RESPONSE_TYPE_VALUE)
            .appendQueryParameter(WebAuth.QUERY_PARAM_SDK_NAME,
                Keys.Auth.TIKTOK_WEBAUTH_SDK_NAME
            )
            .appendQueryParameter(WebAuth.QUERY_PARAM_DEVICE_PLATFORM_NAME,
                WebAuth.QUERY_PARAM_DEVICE_PLATFORM_VALUE)

        // Convert hex.
        val appIdentity = MessageDigest.getInstance("SHA-256")
            .digest(packageName.toByteArray())
            .fold("") { acc, i ->
                acc + "%02x".format(i)
            }
        // app_identity is the SHA-256 of the package name as 64 lowercase hex characters; "%02x"
        // turns a negative byte such as -1 into "ff".
        uriBuilder.appendQueryParameter(WebAuth.QUERY_PARAM_APP_IDENTITY, appIdentity)
            .appendQueryParameter(WebAuth.QUERY_PARAM_CERT,
                SignatureUtils.getCallerSHA256Certificates(context, packageName))

        uriBuilder.appendQueryParameter(WebAuth.QUERY_PARAM_REDIRECT_URL, authRequest.redirectUri)
        uriBuilder.appendQueryParameter(WebAuth.QUERY_PARAM_CLIENT_KEY,
            authRequest.clientKey)
        // state and lang are added only when non-null; every other parameter is always present.
        if (authRequest.state != null) {
            uriBuilder.appendQueryParameter(WebAuth.QUERY_PARAM_STATE, authRequest.state)
        }

        uriBuilder.appendQueryParameter(WebAuth.QUERY_PARAM_SCOPE, authRequest.scope)

        uriBuilder.appendQueryParameter(WebAuth.QUERY_PARAM_CODE_CHALLENGE,
            PKCEUtils.generateCodeChallenge(authRequest.codeVerifier)
        )
        if (authRequest.language != null) {
            uriBuilder.appendQueryParameter(WebAuth.QUERY_PARAM_LANG_NAME, authRequest.language)
        }
        return uriBuilder.build().toString()

    }

    /**
     * Parses auth response from webauth and extracts authorization code and its state param.
     */
    fun parseAuthResponse(uri: Uri, extra: Bundle? = null): AuthResponse {
        // A "code" parameter means success and wins even if error parameters are also present.
        uri.getQueryParameter(
            WebAuth.QUERY_PARAM_RESPONSE_TYPE_VALUE
        )?.let {
            // Missing scopes become "", and extras are not attached on success.
            return AuthResponse(
                authCode = it,
                state = uri.getQueryParameter(WebAuth.QUERY_PARAM_STATE),
                grantedPermissions = uri.getQueryParameter(WebAuth.QUERY_PARAM_CODE_GRANTED_PERMISSION_NAME)
                    ?: "",
                errorCode = 0,
                errorMsg = null
            )
        } ?: run {
            val errCodeString = uri.getQueryParameter(WebAuth.QUERY_PARAM_ERROR_CODE_NAME)
            val errorMsg = uri.getQueryParameter(WebAuth.QUERY_PARAM_ERROR_NAME)
            val errorDesc = uri.getQueryParameter(WebAuth.QUERY_PARAM_ERROR_DESC_NAME)
            // On failure the state is always null, even when the redirect carried one.
            return AuthResponse(
                authCode = "",
                state = null,
                grantedPermissions = "",
                // If we get the errCode param - that means we are failing in the tiktok webauth technically.
                // If this param is missing, we can use this to signify that this is an embedded webview
                // failure and so we can mark this error with a negative side error number.
                errorCode = if (errCodeString == null) {
                    WebAuth.DEFAULT_ERROR_CODE_WEBAUTH
                } else {
                    // A non-numeric or out-of-range errCode, such as "abc" or "99999999999", maps
                    // to -1.
                    try {
                        errCodeString.toInt()
                    } catch (e: Exception) {
                        WebAuth.DEFAULT_ERROR_CODE_CONTENT_PROVIDER
                    }
                },
                errorMsg = uri.getQueryParameter(WebAuth.QUERY_PARAM_ERROR_NAME),
                extras = extra,
                authError = errorMsg,
                authErrorDescription = errorDesc
            )
        }
    }
}
