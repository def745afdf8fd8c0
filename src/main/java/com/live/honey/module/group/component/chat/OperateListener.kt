/*
 * Carries out a long-press menu choice on one group chat message: copy, recall once chatView
 * confirms, or delete.
 */
package com.live.honey.module.group.component.chat

import com.live.honey.bean.ChatBean
import com.live.honey.live.bean.ChatOperateData
import com.live.honey.module.cloudim.table.TableUtil
import com.live.honey.module.message.panel.ListPanelListener
import com.live.honey.util.UIUtil

/**
 * Runs the long-press menu choice (copy, recall, delete) for one group chat message.
 */
class OperateListener(private val data: ChatBean, private val chatView: ChatView) : ListPanelListener {

    override fun onOperateClick(data: ChatOperateData?) {
        // A null or unknown menu type matches no branch and does nothing.
        when (data?.type) {
            ChatOperateData.TYPE_COPY -> UIUtil.copyToClipboard(this.data.text)
            ChatOperateData.TYPE_RECALL -> chatView.confirmRecall(this.data)
            ChatOperateData.TYPE_DELETE -> {
                val msgId = this.data.msgID
                // The row delete is queued on the IM thread, while the item leaves the list at
                // once.
                TableUtil.runOnImThread { TableUtil.getImDao().deleteMessage(msgId) }
                chatView.clearChatItems(this.data.msgID)
            }
        }
    }
}
