/*
 * Binds a received text message row: time, sender avatar with an optional border, the message text
 * inside a bubble, and a task icon from ChatBindHelper. A partial bind with the
 * "refresh_task_state" payload reruns only bindTaskIcon, leaving the text, avatar and bubble as
 * they were.
 */
package com.live.honey.module.message.chat.adapter.binder

import android.content.Context
import android.view.View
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
import com.live.honey.view.SCImageView

class ChatTextReceiveBinder : BaseMultiItemAdapter.OnMultiItem<ChatBean, QuickViewHolder>() {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.holder_chat_text_receive, parent)
    }

    override fun onBind(holder: QuickViewHolder, position: Int, item: ChatBean?) {
        item ?: return
        val context = this.context ?: return

        ChatBindHelper.bindTime(holder, item)

        val avatarIv = holder.getView<SCImageView>(R.id.iv_avatar_her)
        val messageHerLayout = holder.getView<FrameLayout>(R.id.message_her_layout)
        val messageHerTv = holder.getView<TextView>(R.id.message_her_tv)

        // The border is set only for a non-empty value. A null or empty one hides
        // iv_avatar_border_her.
        val avatarBorderView = holder.getView<ImageView>(R.id.iv_avatar_border_her)
        if (item.avatarBorder != null && item.avatarBorder.isNotEmpty()) {
            avatarBorderView.visibility = View.VISIBLE
            AvatarProxy.setAvatarBorder(
                context,
                avatarBorderView,
                item.avatarBorder
            )
        } else {
            avatarBorderView.visibility = View.GONE
        }

        // The text is set before bindBubble runs, so that helper sees this item's text in
        // messageHerTv rather than a recycled row's.
        messageHerTv.text = item.text
        AvatarProxy.setAvatarUrl(
            context,
            avatarIv,
            item.avatar
        )
        ChatBindHelper.bindTaskIcon(holder, item, context)
        ChatBindHelper.bindBubble(
            context,
            messageHerLayout,
            messageHerTv,
            item
        )
    }

    override fun onBind(
        holder: QuickViewHolder,
        position: Int,
        item: ChatBean?,
        payloads: List<Any>
    ) {
        item ?: return
        // A missing context drops the whole payload update, because bindTaskIcon needs it.
        val context = this.context ?: return
        payloads.forEach {
            // Payloads are matched by toString(); any payload other than "refresh_task_state"
            // changes nothing in this method.
            when (it.toString()) {
                "refresh_task_state" -> {
                    ChatBindHelper.bindTaskIcon(holder, item, context)
                }
            }
        }
    }
}
