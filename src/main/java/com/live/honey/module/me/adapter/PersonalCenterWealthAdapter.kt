/*
 * Binds wealth entries, each a background image, title and icon, with both images loaded through
 * OriginImageLoader; the adapter is constructed with null data.
 */
package com.live.honey.module.me.adapter

import com.live.honey.R
import com.live.honey.bean.PersonalWealthData
import com.live.honey.util.glide.OriginImageLoader

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 * 个人中心财富值的适配器
 */
class PersonalCenterWealthAdapter :
    BaseQuickAdapter<PersonalWealthData, BaseViewHolder>(
        R.layout.item_personal_center_wealth_view, null
    ) {

    override fun convert(holder: BaseViewHolder, item: PersonalWealthData?) {
        item?.run {
            OriginImageLoader.origin(mContext, holder.getView(R.id.bg_iv), item.bgUrl)
            holder.setText(R.id.title_tv, item.title)
            OriginImageLoader.origin(mContext, holder.getView(R.id.icon_iv), item.icon)
        }
    }
}
