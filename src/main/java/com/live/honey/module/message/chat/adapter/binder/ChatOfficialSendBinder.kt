/*
 * Binds an outgoing official activity card, the same as ChatOfficialReceiveBinder but without an
 * avatar: time, then the activity's cover, title and subtitle go into the *_me_view views.
 */
package com.live.honey.module.message.chat.adapter.binder

import android.content.Context
import android.view.ViewGroup

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.live.honey.R
import com.live.honey.bean.ChatBean
import com.live.honey.module.message.chat.adapter.ChatBindHelper
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil

class ChatOfficialSendBinder : BaseMultiItemAdapter.OnMultiItem<ChatBean, QuickViewHolder>() {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.holder_chat_official_send, parent)
    }

    override fun onBind(holder: QuickViewHolder, position: Int, item: ChatBean?) {
        item ?: return
        val context = this.context ?: return
        ChatBindHelper.bindTime(holder, item)
        // A null activity leaves cover_me_view and both text views untouched, so only the time is
        // bound.
        item.activity?.let { activity ->
            ImgLoadUtil.loadIntoViewWithCorner(
                context,
                holder.getView(R.id.cover_me_view),
                R.drawable.bg_rectangle_feed_image,
                activity.imageID,
                UIUtil.dpToPx(10)
            )
            // Title and subTitle go straight to setText, and no emptiness check hides either view.
            holder.setText(R.id.official_title_me_view, activity.title)
            holder.setText(R.id.official_desc_me_view, activity.subTitle)
        }
    }
}
