/*
 * Callback for a login outcome: a token on success, error text on failure.
 */
package com.live.honey.module.login.listener

interface OnOtherLoginListener {

    fun onLoginSuccess(token: String?)

    fun onLoginFailure(error: String?)
}
