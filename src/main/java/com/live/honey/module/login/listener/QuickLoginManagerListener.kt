/*
 * Callbacks for a loaded device account and a quick login's start and end.
 */
package com.live.honey.module.login.listener

import com.live.honey.bean.DeviceAccountData

interface QuickLoginManagerListener {
    fun onAccountLoaded(deviceAccountData: DeviceAccountData)
    fun onQuickLoginStart()
    fun onQuickLoginEnd()
}
