/*
 * Binds a received text notice: time, sender avatar, and a text view filled by
 * ChatHelper.buildDataNoticeText from the owning ChatAdapter's chatId and the item's notice. It
 * matches ChatNoticeBinder except for the added time and avatar and the false final argument.
 */
package com.live.honey.module.message.chat.adapter.binder

import android.content.Context
import android.view.ViewGroup

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elmelin.hiui.linkmovement.LinkMovementMethodCompat
import com.elmelin.hiui.textview.TypeCompatTextView
import com.live.honey.R
import com.live.honey.bean.ChatBean
import com.live.honey.module.cloudim.handler.ChatHelper
import com.live.honey.module.message.chat.adapter.ChatAdapter
import com.live.honey.module.message.chat.adapter.ChatBindHelper
import com.live.honey.module.voice.views.AvatarProxy

class ChatTextNoticeBinder : BaseMultiItemAdapter.OnMultiItem<ChatBean, QuickViewHolder>() {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.holder_text_notice, parent)
    }

    override fun onBind(holder: QuickViewHolder, position: Int, item: ChatBean?) {
        item ?: return
        val context = this.context ?: return
        // Without a ChatAdapter owner the method returns before bindTime, so nothing in the row is
        // bound.
        val adapter = this.adapter as? ChatAdapter ?: return
        ChatBindHelper.bindTime(holder, item)

        // 加载头像
        AvatarProxy.setAvatarUrl(
            context,
            holder.getView(R.id.iv_avatar_her),
            item.avatar
        )
        holder.getView<TypeCompatTextView>(R.id.textView).apply {
            text = ChatHelper.buildDataNoticeText(context, adapter.chatId, item.notice,false)
            movementMethod = LinkMovementMethodCompat
        }
    }
}
