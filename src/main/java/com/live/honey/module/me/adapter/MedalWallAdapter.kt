/*
 * Binds medal rows: the product image loads through UserImageLoader, and the title appears only
 * when the product has a name.
 */
package com.live.honey.module.me.adapter

import android.text.TextUtils

import com.live.honey.R
import com.live.honey.live.bean.GiftWall
import com.live.honey.util.glide.UserImageLoader

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class MedalWallAdapter :
    BaseQuickAdapter<GiftWall, BaseViewHolder>(
        R.layout.list_item_medal_wall
    ) {

    override fun convert(holder: BaseViewHolder, item: GiftWall?) {
        item?.run {
            UserImageLoader.medalWall(mContext, holder.getView(R.id.icon), item.productImgUrl)
            if (!TextUtils.isEmpty(item.productName)) {
                holder.setGone(R.id.tv_medal_title, true)
                holder.setText(R.id.tv_medal_title, item.productName)
            }
            else
            {
                // Hiding explicitly matters for reused holders, which could otherwise keep a
                // previous medal's title visible.
                holder.setGone(R.id.tv_medal_title, false)
            }
        }
    }

}
