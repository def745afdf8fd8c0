/*
 * Groups auth string constants: Auth holds the bundle keys read by Bundle.toAuthResponse and the
 * SDK name sent in the web auth URL, while WebAuth holds the URL's query parameter names and fixed
 * values plus two negative fallback error codes.
 */
package com.tiktok.open.sdk.auth.constants

internal object Keys {
    // OpenSdk Auth constants.
    internal object Auth {
        // Bundle keys of an auth response.
        const val ENTRY_AUTHCODE = "_bytedance_params_authcode"
        const val ENTRY_STATE = "_bytedance_params_state"
        const val ENTRY_GRANTED_PERMISSION = "_bytedance_params_granted_permission"
        const val ENTRY_ERROR_CODE = "_bytedance_params_error_code"
        const val ENTRY_ERROR_MSG = "_bytedance_params_error_msg"
        const val ENTRY_EXTRAS = "_bytedance_params_extra"
        const val ENTRY_AUTH_ERROR = "_bytedance_params_auth_error"
        const val ENTRY_AUTH_ERROR_DESCRIPTION = "_bytedance_params_auth_error_description"

        const val TIKTOK_WEBAUTH_SDK_NAME = "tiktok_sdk_auth"
    }

    // TikTok Web Auth constants.
    internal object WebAuth {
        const val QUERY_PARAM_CLIENT_KEY = "client_key"
        const val QUERY_PARAM_RESPONSE_TYPE_NAME = "response_type"
        /**
         * This is the value of response_type, and it is also the query parameter name read back as
         * the authorization code from the redirect.
         */
        const val QUERY_PARAM_RESPONSE_TYPE_VALUE = "code"
        const val QUERY_PARAM_SCOPE = "scope"
        const val QUERY_PARAM_REDIRECT_URL = "redirect_uri"
        const val QUERY_PARAM_STATE = "state"
        const val QUERY_PARAM_SDK_NAME = "sdk_name"
        const val QUERY_PARAM_CODE_CHALLENGE = "code_challenge"
        const val QUERY_PARAM_LANG_NAME = "lang"
        const val QUERY_PARAM_APP_IDENTITY = "app_identity"
        const val QUERY_PARAM_CERT = "certificate"
        const val QUERY_PARAM_DEVICE_PLATFORM_NAME = "device_platform"
        const val QUERY_PARAM_DEVICE_PLATFORM_VALUE = "android"
        const val QUERY_PARAM_CODE_GRANTED_PERMISSION_NAME = "scopes"
        const val QUERY_PARAM_ERROR_CODE_NAME = "errCode"
        const val QUERY_PARAM_ERROR_NAME = "error"
        const val QUERY_PARAM_ERROR_DESC_NAME = "error_description"

        /**
         * These negative codes are set locally when the redirect has no usable errCode: -2 when
         * errCode is absent, and -1 when it does not parse as an integer.
         */
        const val DEFAULT_ERROR_CODE_CONTENT_PROVIDER = -1
        const val DEFAULT_ERROR_CODE_WEBAUTH = -2
    }
}
