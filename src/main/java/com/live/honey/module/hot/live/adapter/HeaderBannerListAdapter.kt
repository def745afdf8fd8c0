/*
 * Binds banner rows: the cover image loads for every item, and an activity status block gets its
 * label, description and tag background from the activity's status. setTagBackground only swaps
 * the status tag's drawable.
 */
package com.live.honey.module.hot.live.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.live.honey.R
import com.live.honey.bean.BannerBean
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ActivityImageLoader
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class HeaderBannerListAdapter :
    BaseQuickAdapter<BannerBean, BaseViewHolder>(R.layout.item_header_banner_list, null) {

    private fun setTagBackground(textView: TextView, defaultDrawableId: Int) {
        val defaultDrawable = ContextCompat.getDrawable(mContext, defaultDrawableId)
        textView.background = defaultDrawable
    }

    override fun convert(holder: BaseViewHolder, item: BannerBean?) {
        // A null item still reaches the loader, with a null cover.
        holder.getView<ImageView>(R.id.bannerIv)
            ?.let { ActivityImageLoader.bannerHeader(mContext, it, item?.cover) }
        val activeStatusTV = holder.getView<TextView>(R.id.active_status_tv)
        // Status 1 shows the processing label and 2 the not-started label, each with its own tag
        // drawable and the activity desc. Null activity or any other status hides the whole
        // activity_banner_rl block and sets no text.
        when (item?.activity?.status) {

            1 -> {
                holder.setGone(R.id.activity_banner_rl, true)
                activeStatusTV.text =
                    UIUtil.getString(R.string.text_room_activity_processing)
                holder.setText(R.id.active_time_tv, item.activity?.desc)
                setTagBackground(activeStatusTV, R.drawable.bg_room_banner_list_progressing_tag)
            }

            2 -> {
                holder.setGone(R.id.activity_banner_rl, true)
                activeStatusTV.text =
                    UIUtil.getString(R.string.text_room_activity_not_start)
                holder.setText(R.id.active_time_tv, item.activity?.desc)
                setTagBackground(activeStatusTV, R.drawable.bg_room_banner_list_no_start_tag)
            }

            else -> {
                holder.setGone(R.id.activity_banner_rl, false)
            }

        }
    }
}
