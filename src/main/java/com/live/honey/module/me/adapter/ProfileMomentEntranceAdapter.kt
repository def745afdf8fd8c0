/*
 * Shows up to four moment images as equal squares sized so four fit across the screen. The size is
 * computed once in init, getItemCount caps the shown rows, and convert applies the size before
 * loading each image through MomentImageLoader.
 */
package com.live.honey.module.me.adapter

import android.widget.ImageView

import com.live.honey.R
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.MomentImageLoader
import com.blankj.utilcode.util.ScreenUtils

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class ProfileMomentEntranceAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.holder_profile_moment_entrance_item) {
    companion object {
        private const val MOMENT_ENTRANCE_ITEM_MAX_COUNT = 4
    }

    var itemSize: Int = UIUtil.dpToPx(82)

    init {
        // This replaces the 82dp initial value: on a 1080px screen at density 3, (1080 - 144) / 4
        // gives 234px per side.
        itemSize = (ScreenUtils.getScreenWidth() - UIUtil.dpToPx(48)) / MOMENT_ENTRANCE_ITEM_MAX_COUNT
    }

    override fun getItemCount(): Int {
        val size = data.size
        // Six moments show as 4, while two show as 2.
        return if (size > MOMENT_ENTRANCE_ITEM_MAX_COUNT)
            MOMENT_ENTRANCE_ITEM_MAX_COUNT
        else
            size
    }

    override fun convert(holder: BaseViewHolder, item: String?) {
        val moment = holder.getView<ImageView>(R.id.moment_iv)
        val layoutParams = moment.layoutParams
        layoutParams.height = itemSize
        layoutParams.width = itemSize
        moment.layoutParams = layoutParams
        item?.let { MomentImageLoader.feedWall(mContext, moment, it) }
    }
}
