/*
 * Fills gift-wall rows with a product image, name and count, and releases the icon when a row is
 * recycled. convert writes every view it uses on each bind. onViewRecycled reuses the ids list to
 * tell ViewRecycledHelper which view to release, tagged with this class's simple name.
 */
package com.live.honey.module.me.adapter

import com.live.honey.R
import com.live.honey.live.bean.GiftWall
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.EffectImageLoader
import com.live.honey.util.glide.ViewRecycledHelper

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class GiftWallAdapter :
    BaseQuickAdapter<GiftWall, BaseViewHolder>(
        R.layout.list_item_gift_wall
    ) {

    val ids: MutableList<Int> = ArrayList()

    override fun convert(holder: BaseViewHolder, item: GiftWall?) {
        item?.run {
            EffectImageLoader.giftWall(mContext, holder.getView(R.id.icon), item.productImgUrl)
            holder.setText(R.id.tv_gift_title, item.productName)
            // The count is shown with an x prefix after formatDoubleAsInt.
            holder.setText(R.id.tv_gift_price,"x"+UIUtil.formatDoubleAsInt(item.productCount.toDouble()))
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Clearing first keeps the shared list at exactly one id instead of growing by one on
        // every recycle.
        ids.clear()
        ids.add(R.id.icon)
        ViewRecycledHelper.recycle(holder, ids, GiftWallAdapter::class.java.simpleName)
    }
}
