/*
 * Login and logout hooks that SDKManager calls on each registered SDK.
 */
package com.live.honey.account.sdk

interface ISDKManager {
    fun onLogout()
    fun onLogin()
}
