/*
 * Shows a fixed placeholder row for messages of a type the chat list does not render, filling
 * tv_title with the text from ChatBindHelper.buildUnsupportedText.
 */
package com.live.honey.module.message.chat.adapter.binder

import android.content.Context
import android.view.ViewGroup

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.live.honey.R
import com.live.honey.bean.ChatBean
import com.live.honey.module.message.chat.adapter.ChatBindHelper

/**
 * 不支持类型信息
 */
class ChatNotSupportBinder : BaseMultiItemAdapter.OnMultiItem<ChatBean, QuickViewHolder>() {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.holder_not_support, parent)
    }

    override fun onBind(holder: QuickViewHolder, position: Int, item: ChatBean?) {
        // The item is never read, so a null item still gets the placeholder text; only a missing
        // context skips the bind.
        val context = this.context ?: return
        holder.setText(
            R.id.tv_title,
            ChatBindHelper.buildUnsupportedText(context)
        )
    }
}
