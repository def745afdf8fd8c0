/*
 * Listener told an integer code each time the connection state changes.
 */
package com.live.honey.im.listener

/**
 * Des：连接状态变化
 */
interface OnConnectStateListener {
    fun onConnectStateChanged(state: Int)
}
