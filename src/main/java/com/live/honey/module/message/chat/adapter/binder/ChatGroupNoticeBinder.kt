/*
 * Renders a group notice row as one text view whose content ChatHelper builds from the item's
 * notice.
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

class ChatGroupNoticeBinder: BaseMultiItemAdapter.OnMultiItem<ChatBean, QuickViewHolder>() {
    override fun onBind(
        holder: QuickViewHolder,
        position: Int,
        item: ChatBean?
    ) {
        if (item == null) return
        val ctx = context ?: return
        val textView = holder.getView<TypeCompatTextView>(R.id.textView)
        val text = item.notice
        // The raw notice, which may be null, is passed unchanged to ChatHelper, and the view
        // displays whatever it builds.
        textView.text = ChatHelper.buildGroupNoticeText(ctx, text)
        // Setting a movement method lets the text view pass touches to any link spans in the built
        // text.
        textView.movementMethod = LinkMovementMethodCompat
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.holder_notice, parent)
    }
}
