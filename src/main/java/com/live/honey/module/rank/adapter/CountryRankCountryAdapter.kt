/*
 * Lists the selectable countries for a country rank and marks the row whose code equals
 * selectedCountryCode. A changed selection appears only on rows bound after the field changes.
 */
package com.live.honey.module.rank.adapter

import com.live.honey.R
import com.live.honey.bean.CountryRankConfigData
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class CountryRankCountryAdapter : BaseQuickAdapter<CountryRankConfigData, BaseViewHolder>(R.layout.item_country_rank_select) {

    var selectedCountryCode: String? = ""

    override fun convert(holder: BaseViewHolder, item: CountryRankConfigData) {
        holder.setText(R.id.title_tv, item.countryName)
        // Plain string equality decides the flag, so only rows whose countryCode equals
        // selectedCountryCode get true.
        holder.setGone(R.id.select_iv, selectedCountryCode == item.countryCode)
    }
}
