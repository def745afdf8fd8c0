/*
 * Lists the rank subtypes and marks the one whose subType equals selectedSubType. A changed
 * selection appears only on rows bound after the field changes.
 */
package com.live.honey.module.rank.adapter

import com.live.honey.R
import com.live.honey.bean.RankSubtype
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class CountryRankSubTypeAdapter : BaseQuickAdapter<RankSubtype, BaseViewHolder>(R.layout.item_country_rank_select) {

    var selectedSubType: Int? = 0

    override fun convert(holder: BaseViewHolder, item: RankSubtype) {
        holder.setText(R.id.title_tv, item.name)
        // A null selection gives false for every row, and the default 0 marks any subtype numbered
        // 0.
        holder.setGone(R.id.select_iv, selectedSubType != null && selectedSubType!! == item.subType)
    }
}
