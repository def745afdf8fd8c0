/*
 * Binds a notice row by filling a single text view with text built by
 * ChatHelper.buildDataNoticeText from the owning ChatAdapter's chatId and the item's notice.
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

class ChatNoticeBinder : BaseMultiItemAdapter.OnMultiItem<ChatBean, QuickViewHolder>() {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.holder_notice, parent)
    }

    override fun onBind(holder: QuickViewHolder, position: Int, item: ChatBean?) {
        item ?: return
        val context = this.context ?: return
        // The owning adapter must be a ChatAdapter because its chatId is needed; under any other
        // adapter the row is left unbound.
        val adapter = this.adapter as? ChatAdapter ?: return
        holder.getView<TypeCompatTextView>(R.id.textView).apply {
            // The final true argument is the only difference in this call from
            // ChatTextNoticeBinder, which passes false.
            text = ChatHelper.buildDataNoticeText(context, adapter.chatId, item.notice, true)
            movementMethod = LinkMovementMethodCompat
        }
    }
}
