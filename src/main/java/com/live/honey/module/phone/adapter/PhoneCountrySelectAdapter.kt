/*
 * Shows each PhoneCountry item as a row of the item_select_country layout. The row holds the flag
 * icon, the country name and the dialing prefix, and the prefix is formatted through a string
 * resource.
 */
package com.live.honey.module.phone.adapter

import com.live.honey.R
import com.live.honey.bean.phone.PhoneCountry
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class PhoneCountrySelectAdapter : BaseQuickAdapter<PhoneCountry, BaseViewHolder>(R.layout.item_select_country, null) {

    override fun convert(helper: BaseViewHolder, item: PhoneCountry) {
        ImgLoadUtil.loadIntoViewNone(mContext, helper.getView(R.id.country_flag_iv), item.countryIcon)
        helper.setText(R.id.country_name_tv, item.countryName)
        // text_phone_prefix acts as the format pattern and phonePrefix is its only argument. For
        // example, a pattern such as "+%s" with prefix "44" shows "+44".
        helper.setText(R.id.country_prefix_tv, String.format(UIUtil.getString(R.string.text_phone_prefix), item.phonePrefix))
    }
}
