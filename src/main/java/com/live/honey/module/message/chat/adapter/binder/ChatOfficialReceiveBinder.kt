/*
 * Binds a received official activity card: time, sender avatar and, when the item carries an
 * activity, its cover image, title and subtitle. The cover load takes bg_rectangle_feed_image and
 * a 10 dp value converted to pixels, along with activity.imageID.
 */
package com.live.honey.module.message.chat.adapter.binder

import android.content.Context
import android.view.ViewGroup

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.live.honey.R
import com.live.honey.bean.ChatBean
import com.live.honey.module.message.chat.adapter.ChatBindHelper
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil

class ChatOfficialReceiveBinder : BaseMultiItemAdapter.OnMultiItem<ChatBean, QuickViewHolder>() {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.holder_chat_official_receive, parent)
    }

    override fun onBind(holder: QuickViewHolder, position: Int, item: ChatBean?) {
        item ?: return
        val context = this.context ?: return
        ChatBindHelper.bindTime(holder, item)
        AvatarProxy.setAvatarUrl(
            context,
            holder.getView(R.id.iv_avatar_her),
            item.avatar
        )

        // With a null activity only the time and avatar are bound, and the cover and both text
        // views are not touched on this bind.
        item.activity?.let { activity ->
            ImgLoadUtil.loadIntoViewWithCorner(
                context,
                holder.getView(R.id.cover_her_view),
                R.drawable.bg_rectangle_feed_image,
                activity.imageID,
                UIUtil.dpToPx(10)
            )
            holder.setText(R.id.official_title_her_view, activity.title)
            holder.setText(R.id.official_desc_her_view, activity.subTitle)
        }
    }
}
