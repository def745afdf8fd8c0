/*
 * Binds a grid or list of album images for a chat user's info. Each row's root view is used
 * directly as the ImageView, so the item layout's root must be an ImageView or the cast in
 * onBindViewHolder throws. A null item passes a null url to the loader.
 */
package com.live.honey.module.message.chat.view

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.live.honey.R
import com.live.honey.bean.PersonalInfo
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.UserImageLoader

internal class ChatUserInfoAlbumAdapter :
    BaseQuickAdapter<PersonalInfo.Background, QuickViewHolder>() {

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: PersonalInfo.Background?
    ) {
        // The last argument is 4dp converted to pixels.
        UserImageLoader.albumCoverThumbnail(
            holder.itemView.context,
            holder.itemView as ImageView,
            item?.url, UIUtil.dpToPx(4)
        )
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.holder_user_album_item_view, parent)
    }
}
