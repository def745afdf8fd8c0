/*
 * Binds FeedItem rows into fixed-size header cells. On each bind, convert first hides the
 * super-like views and sets the avatar to 86 by 123 dp. Then, only when the item's object is a
 * QueryMessage, it fills in the avatar, name and red dot. Holder looks up its views once when it
 * is created, and convert reads them through safe calls because any of them may be null.
 */
package com.live.honey.module.message

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.live.honey.R
import com.live.honey.bean.FeedItem
import com.live.honey.module.cloudim.table.QueryMessage
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class MessageHeaderAdapter : BaseQuickAdapter<FeedItem, MessageHeaderAdapter.Holder>(R.layout.holder_message_header_match) {

    override fun convert(holder: Holder, item: FeedItem?) {
        // A null item returns before anything is reset, so the holder keeps whatever it showed
        // last.
        item ?: return
        // These three resets run on every bind because holders are reused. The background uses
        // INVISIBLE, which keeps its layout space, while the icon and count use GONE.
        holder.superLikeBg?.visibility = View.INVISIBLE
        holder.superLikeIcon?.visibility = View.GONE
        holder.superLikeUnreadCount?.visibility = View.GONE
        // The size is given in dp and converted to pixels here, so the cell is the same physical
        // size on every screen density.
        setItemSize(holder, UIUtil.dpToPx(86), UIUtil.dpToPx(123))

        (item.`object` as? QueryMessage)?.let { user ->
            holder.avatar?.let { ImgLoadUtil.loadIntoView(mContext, it, user.icon, UIUtil.dpToPx(6)) }
            holder.name?.text = user.name
            // Only a showRed value of exactly 1 shows the dot; every other value hides it.
            holder.matchRedDot?.visibility = if (user.showRed == 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * Changes the avatar's existing layout params in place and sets them again so the view lays
     * itself out with the new size. If there is no avatar, nothing happens.
     */
    fun setItemSize(holder: Holder, width: Int, height: Int) {
        val layoutParams = holder.avatar?.layoutParams
        layoutParams?.width = width
        layoutParams?.height = height
        holder.avatar?.setLayoutParams(layoutParams)
    }

    class Holder(view: View?) : BaseViewHolder(view) {
        var avatar: ImageView? = null
        var superLikeIcon: ImageView? = null
        var name: TextView? = null
        var superLikeUnreadCount: TextView? = null
        var matchRedDot: ImageView? = null
        var superLikeBg: ImageView? = null

        /**
         * With a null view every field stays null, which is why convert guards each access.
         */
        init {
            if (view != null) {
                avatar = view.findViewById(R.id.avatar_iv)
                superLikeIcon = view.findViewById(R.id.super_like_iv)
                name = view.findViewById(R.id.name_tv)
                superLikeUnreadCount = view.findViewById(R.id.super_like_un_read_count_tv)
                matchRedDot = view.findViewById(R.id.match_red_iv)
                superLikeBg = view.findViewById(R.id.super_like_bg)
            }
        }
    }
}
