/*
 * Renders followed users' live rooms with avatar, nickname, lock overlay, special-follow badge and
 * an optional room tag. Text colors and the tag background switch on a theme value set through
 * setTheme. A theme change only reaches rows bound after it.
 */
package com.live.honey.module.hot.live.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.live.honey.R
import com.live.honey.bean.FollowLivingData
import com.live.honey.util.UIUtil
import com.live.honey.util.text.BidiFormatter
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class FollowRoomListAdapter :
    BaseQuickAdapter<FollowLivingData, BaseViewHolder>(R.layout.list_item_follow_room, null) {

    /**
     * Starts at 2, so rows use the non-first colors until setTheme(1) is called; null or any other
     * value also counts as not first.
     */
    private var theme: Int? = 2
    private fun isFirstTheme(): Boolean = theme == 1

    override fun convert(holder: BaseViewHolder, data: FollowLivingData?) {
        data?.let {
            val firstTheme = isFirstTheme()
            val user = it.user
            holder.setAvatar(mContext, R.id.avatar, user?.avatar)
            // A null nickname becomes an empty string before it is wrapped.
            holder.setText(R.id.tv_user_name, BidiFormatter.wrapWithDefaultFormatter(user?.nickname.orEmpty()))
            holder.setTextColor(
                R.id.tv_user_name,
                UIUtil.getColor(if (firstTheme) R.color.color_161822 else R.color.white)
            )
            val roomInfo = it.room
            // The lock icon and its shadow share one condition; a missing room counts as unlocked.
            holder.setVisible(R.id.iv_lock, roomInfo?.isLock == true)
            holder.setVisible(R.id.lock_shadow, roomInfo?.isLock == true)
            holder.setGone(R.id.special_followed_iv, it.isSpecialFollow)
            val tag = holder.getView<TextView>(R.id.room_tag_tv)
            val currentTag = data.tag
            // The tag's layout text colors are cached on the view under its own id the first time
            // it is bound. A row recycled after showing a server fontColor can then restore the
            // layout default instead of keeping the parsed color.
            val defaultTagColors = (tag.getTag(R.id.room_tag_tv) as? ColorStateList)
                ?: tag.textColors.also { colors -> tag.setTag(R.id.room_tag_tv, colors) }
            holder.setGone(R.id.room_tag_tv, currentTag != null)
            currentTag?.let { holderTag ->
                tag.text = holderTag.title
                tag.background = AppCompatResources.getDrawable(
                    mContext,
                    if (firstTheme) R.drawable.bg_rectangle_ffffff_border_fe3666_radius10 else R.drawable.bg_rectangle_1c1c1c_border_fe3666_radius10
                )
                // Null or empty fontColor falls back to the cached default; a non-empty value must
                // be a string Color.parseColor accepts, such as #RRGGBB, or the call throws.
                if (!TextUtils.isEmpty(holderTag.fontColor)) {
                    tag.setTextColor(Color.parseColor(holderTag.fontColor))
                } else {
                    tag.setTextColor(defaultTagColors)
                }
            }
        }
    }

    /**
     * Rows already on screen keep their old colors until they are bound again.
     */
    fun setTheme(theme: Int?) {
        this.theme = theme
    }
}
