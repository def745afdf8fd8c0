/*
 * Lets a chat fragment ask its host to refresh or go back.
 */
package com.live.honey.module.message.chat

interface ChatFragmentCallback {
    fun onRefresh()
    fun onBack()
}
