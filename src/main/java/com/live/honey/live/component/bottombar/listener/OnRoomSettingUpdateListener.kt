/*
 * Callback that reports one room setting change as a string key and a nullable value.
 */
package com.live.honey.live.component.bottombar.listener

interface OnRoomSettingUpdateListener {
    fun onRoomSettingUpdate(key: String, value: String?)
}
