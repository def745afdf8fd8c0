/*
 * Converts a stored IM record against chatUser and shows the resulting bean.
 */
package com.live.honey.module.message.chat

import com.live.honey.bean.ChatBean
import com.live.honey.module.cloudim.table.TableIMData

/**
 * 将新消息转换为 ChatBean，转换成功时交给页面展示。
 */
private suspend fun ChatPresenter.addNewMessage(data: TableIMData) {
    // A null conversion ends the call here, so the view never receives anything.
    val bean = ChatBean.convert(data, chatUser) ?: return
    mvpView?.addMessage(bean)
}
