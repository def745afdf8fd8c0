/*
 * Shows each gift's image and name plus its collection progress, switching between a progress text
 * and a collected marker based on schedule and total.
 */
package com.live.honey.module.me.adapter

import android.view.View
import android.widget.ImageView

import com.live.honey.R
import com.live.honey.live.bean.GiftInfo
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.EffectImageLoader

import java.util.Locale

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class GiftWallLevelCollectGiftAdapter :
    BaseQuickAdapter<GiftInfo, BaseViewHolder>(
        R.layout.list_item_gift_wall_level_collect_gift
    ) {

    override fun convert(holder: BaseViewHolder, item: GiftInfo?) {
        item?.run {
            val view: View = holder.getView(R.id.gift_iv)
            var giftIv = view as ImageView
            EffectImageLoader.effectWall(mContext, giftIv, item.giftImg)
            holder.setText(R.id.gift_name_tv, item.giftName)
            // Collection counts as done once schedule reaches total: 5 of 5 hides the count and
            // shows the collected icon, while 2 of 5 takes the else branch.
            if (item.schedule >= item.total) {
                holder.setGone(R.id.gift_collect_count_tv, false)
                holder.setGone(R.id.gift_collected_iv, true)
            } else {

                // Locale.ENGLISH fixes digit formatting regardless of device locale; the format
                // receives schedule then total, for example 2 and 5.
                val countTxt = String.format(
                    Locale.ENGLISH,
                    UIUtil.getString(R.string.feed_content_length_limit_with_args),
                    item.schedule, item.total
                )
                holder.setText(R.id.gift_collect_count_tv, countTxt)
                // Both branches set both views because holders are reused, and a row could
                // otherwise keep the previous gift's state.
                holder.setGone(R.id.gift_collect_count_tv, true)
                holder.setGone(R.id.gift_collected_iv, false)
            }
        }
    }
}
