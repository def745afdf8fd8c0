/*
 * Rebuilds an AuthResponse from a bundle keyed by Keys.Auth: a missing auth code or
 * granted-permission entry becomes an empty string, a missing error code becomes 0, and every
 * other missing entry becomes null.
 */
package com.tiktok.open.sdk.auth

import android.os.Bundle
import com.tiktok.open.sdk.auth.constants.Keys

fun Bundle.toAuthResponse(): AuthResponse {
    return AuthResponse(
        authCode = getString(
            Keys.Auth.ENTRY_AUTHCODE,
            ""
        ),
        state = getString(Keys.Auth.ENTRY_STATE),
        grantedPermissions = getString(
            Keys.Auth.ENTRY_GRANTED_PERMISSION,
            ""
        ),
        errorCode = getInt(Keys.Auth.ENTRY_ERROR_CODE),
        errorMsg = getString(Keys.Auth.ENTRY_ERROR_MSG),
        extras = getBundle(Keys.Auth.ENTRY_EXTRAS),
        authError = getString(Keys.Auth.ENTRY_AUTH_ERROR),
        authErrorDescription = getString(Keys.Auth.ENTRY_AUTH_ERROR_DESCRIPTION),
    )
}
