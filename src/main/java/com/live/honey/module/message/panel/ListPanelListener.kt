/*
 * Receives the ChatOperateData of an item tapped in ListPanelView's list.
 */
package com.live.honey.module.message.panel

import com.live.honey.live.bean.ChatOperateData

interface ListPanelListener {

    fun onOperateClick(data: ChatOperateData?)
}
