/*
 * Binds a received voice call record on the other user's side. onBind sets the time, the avatar
 * border, a hang-up icon beside the text, the avatar, the text, the task icon and the bubble. The
 * payload onBind refreshes only the task icon on "refresh_task_state". The send-side binder
 * mirrors this flow with the send state in place of the border and task icon.
 */
package com.live.honey.module.message.chat.adapter.binder

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.live.honey.R
import com.live.honey.bean.ChatBean
import com.live.honey.module.message.chat.adapter.ChatBindHelper
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.UIUtil
import com.live.honey.view.SCImageView

/**
 * 接收语音通话消息的holder绑定
 */
class ChatVoiceCallReceiveBinder : BaseMultiItemAdapter.OnMultiItem<ChatBean, QuickViewHolder>() {

    override fun onBind(holder: QuickViewHolder, position: Int, item: ChatBean?) {
        item ?: return
        val context = context ?: return
        ChatBindHelper.bindTime(holder, item)

        val ivAvatarHer = holder.getView<SCImageView>(R.id.iv_avatar_her)
        val messageHerLayout = holder.getView<FrameLayout>(R.id.message_her_layout)
        val messageHerTv = holder.getView<TextView>(R.id.message_her_tv)

        // 显示头像框
        ChatBindHelper.bindAvatarBorder(holder, context, item.avatarBorder)

        // The icon goes in the left compound slot with an 8dp gap to the text. It is set on every
        // bind, so a recycled view always shows it.
        messageHerTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_24_pt_black_hang_up, 0, 0, 0)
        messageHerTv.compoundDrawablePadding = UIUtil.dpToPx(8)

        AvatarProxy.setAvatarUrl(context, ivAvatarHer, item.avatar)
        messageHerTv.text = item.text

        ChatBindHelper.bindTaskIcon(holder, item, context)
        // null is passed in place of the text view, as the send voice binder also does.
        ChatBindHelper.bindBubble(context, messageHerLayout, null, item)
    }

    /**
     * Both context and item must be present. Only the task icon is redrawn, and other payloads are
     * ignored.
     */
    override fun onBind(holder: QuickViewHolder, position: Int, item: ChatBean?, payloads: List<Any>) {
        val context = context ?: return
        val item = item ?: return
        payloads.forEach {
            when (it.toString()) {
                "refresh_task_state" -> ChatBindHelper.bindTaskIcon(holder, item, context)
            }
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.holder_chat_voice_call_receive, parent)
    }
}
