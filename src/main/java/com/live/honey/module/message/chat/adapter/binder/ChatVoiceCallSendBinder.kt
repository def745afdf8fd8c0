/*
 * Binds a sent voice call record on the current user's side. onBind sets the time, a hang-up icon
 * in the right compound slot, the avatar, the text, the send state and the bubble. The payload
 * onBind updates only the send state on "refresh_message_state". It differs from the receive
 * binder in using the right slot instead of the left, and in showing the send state instead of an
 * avatar border and task icon.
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
import com.live.honey.util.UIUtil

/**
 * 发送语音通话消息的holder绑定
 * 显示样式和[ChatVoiceCallReceiveBinder]一致, 只有左右之分
 */
class ChatVoiceCallSendBinder : BaseMultiItemAdapter.OnMultiItem<ChatBean, QuickViewHolder>() {

    override fun onBind(holder: QuickViewHolder, position: Int, item: ChatBean?) {
        item ?: return
        val context = context ?: return
        ChatBindHelper.bindTime(holder, item)

        val ivAvatarMe = holder.getView<ImageView>(R.id.iv_avatar_me)
        val messageMeLayout = holder.getView<FrameLayout>(R.id.message_me_layout)
        val messageMeTv = holder.getView<TextView>(R.id.message_me_tv)

        // The right slot mirrors the receive binder's left slot. The 8dp padding keeps the same
        // gap between the icon and the text on both sides.
        messageMeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_24_pt_black_hang_up, 0)
        messageMeTv.compoundDrawablePadding = UIUtil.dpToPx(8)

        AvatarProxy.setAvatarUrl(context, ivAvatarMe, item.avatar)
        messageMeTv.text = item.text

        // The send state is read from item.sendState, the same source the payload path uses, so
        // full and partial binds agree.
        ChatBindHelper.bindSendState(holder, item.sendState)
        // null is passed in place of the text view, matching the receive binder rather than the
        // text send binder.
        ChatBindHelper.bindBubble(context, messageMeLayout, null, item)
    }

    override fun onBind(holder: QuickViewHolder, position: Int, item: ChatBean?, payloads: List<Any>) {
        item ?: return
        // Any payload other than "refresh_message_state" is ignored, leaving the text, avatar and
        // icon untouched.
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
    ): QuickViewHolder = QuickViewHolder(R.layout.holder_chat_voice_call_send, parent)
}
