/*
 * List adapter that shows each string as a numbered rule line and tints the number and the text
 * with the two colors given at construction.
 */
package com.live.honey.module.me.adapter

import com.live.honey.R
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder
import com.live.honey.util.UIUtil

class SuperLikeContentAdapter(list: List<String>?, var textColor: Int, var indexColor: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.me_super_like_layout, list) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // layoutPosition is zero-based, so row 0 shows "1. ", row 1 shows "2. ", and so on.
        holder.setText(R.id.tv_number, "${holder.layoutPosition + 1}. ")
            .setText(R.id.tv_rules_content, item)
            .setTextColor(R.id.tv_number, UIUtil.getColor(indexColor))
            .setTextColor(R.id.tv_rules_content, UIUtil.getColor(textColor))
    }

}
