/*
 * Binds each CountryListBean to a header cell showing its flag through OriginImageLoader.origin
 * and its country name; unlike CountryAdapter it shows no extra icon and starts with no data.
 */
package com.live.honey.module.hot.live.adapter

import com.live.honey.R
import com.live.honey.bean.CountryListBean
import com.live.honey.util.glide.OriginImageLoader
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 * 国家Adapter
 */
class HeaderCountryAdapter :
    BaseQuickAdapter<CountryListBean, BaseViewHolder>(R.layout.item_header_country, null) {

    override fun convert(holder: BaseViewHolder, item: CountryListBean) {
        OriginImageLoader.origin(
            mContext, holder.getView(R.id.item_header_country_img), item.flag
        )
        holder.setText(R.id.item_header_country_title, item.countryName)
    }
}
