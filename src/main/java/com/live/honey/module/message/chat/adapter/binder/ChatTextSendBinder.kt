/*
 * Binds a sent text message row. onCreate inflates the send-text layout. The full onBind fills in
 * the time, the business type, the text, the avatar, the send state and the bubble, mostly through
 * ChatBindHelper. The payload onBind re-applies only the send state when it gets
 * "refresh_message_state", so a state change does not reload the avatar or restyle the bubble.
 */
package com.live.honey.module.message.chat.adapter.binder

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.live.honey.R
import com.live.honey.bean.ChatBean
import com.live.honey.module.message.chat.adapter.ChatBindHelper
import com.live.honey.module.voice.views.AvatarProxy

/**
 * 发送文本消息的holder绑定
 */
class ChatTextSendBinder : BaseMultiItemAdapter.OnMultiItem<ChatBean, QuickViewHolder>() {

    override fun onBind(holder: QuickViewHolder, position: Int, item: ChatBean?) {
        if (item == null) return
        // context comes from the owning adapter and is null when this binder is not attached; in
        // that case nothing is bound and the recycled holder keeps its old content.
        val context = context ?: return
        ChatBindHelper.bindTime(holder, item)
        ChatBindHelper.bindBusType(holder, item)

        val ivAvatarMe = holder.getView<ImageView>(R.id.iv_avatar_me)
        val messageMeLayout = holder.getView<FrameLayout>(R.id.message_me_layout)
        val messageMeTv = holder.getView<TextView>(R.id.message_me_tv)

        messageMeTv.text = item.text
        AvatarProxy.setAvatarUrl(context, ivAvatarMe, item.avatar)

        ChatBindHelper.bindSendState(holder, item.sendState)
        // The bubble gets the text view as well as its layout, while the voice call binders pass
        // null in that slot.
        ChatBindHelper.bindBubble(context, messageMeLayout, messageMeTv, item)
    }

    override fun onBind(holder: QuickViewHolder, position: Int, item: ChatBean?, payloads: List<Any>) {
        item ?: return
        // Payloads are matched by their toString() value; any payload other than
        // "refresh_message_state" is ignored, so text and avatar stay as they were.
        payloads.forEach { payload ->
            when (payload.toString()) {
                "refresh_message_state" -> ChatBindHelper.bindSendState(holder, item.sendState)
            }
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): QuickViewHolder = QuickViewHolder(R.layout.holder_chat_text_send, parent)
}
