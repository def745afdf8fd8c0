/*
 * Receives room chat data: clear it, show a list, show one message, or update, which by default
 * just shows the given list.
 */
package com.live.honey.live.component.chat

import com.live.honey.live.bean.LiveChatBean

/**
 * 列表消息列表
 */
interface RoomChatDataListener {

    /**
     * 清除数据
     */
    fun clearData()

    /**
     * 显示消息
     */
    fun showContent(data: List<LiveChatBean>)

    /**
     * 显示消息
     */
    fun showContent(bean: LiveChatBean)

    fun updateContent(data: List<LiveChatBean>) {
        showContent(data)
    }
}
