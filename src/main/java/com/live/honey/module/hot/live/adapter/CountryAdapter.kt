/*
 * Binds each CountryListBean to an item_countries row, always loading the flag and name and
 * showing an extra icon only when the item has one.
 */
package com.live.honey.module.hot.live.adapter

import android.text.TextUtils
import com.live.honey.R
import com.live.honey.bean.CountryListBean
import com.live.honey.util.glide.OriginImageLoader
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 * 国家列表Adapter
 */
class CountryAdapter(list: List<CountryListBean>?) :
    BaseQuickAdapter<CountryListBean, BaseViewHolder>(R.layout.item_countries, list) {

    override fun convert(holder: BaseViewHolder, item: CountryListBean) {
        // A null or empty icon hides the icon view through setGone(id, false), so a recycled row
        // does not keep the previous country's icon; otherwise the view is shown and the icon is
        // loaded.
        if (TextUtils.isEmpty(item.icon)) {
            holder.setGone(R.id.countries_icon, false)
        } else {
            holder.setGone(R.id.countries_icon, true)
            OriginImageLoader.originWithHolder(
                mContext, holder.getView(R.id.countries_icon), item.icon
            )
        }
        OriginImageLoader.originWithHolder(mContext, holder.getView(R.id.item_country_img), item.flag)
        holder.setText(R.id.countries_title, item.countryName)
    }
}
