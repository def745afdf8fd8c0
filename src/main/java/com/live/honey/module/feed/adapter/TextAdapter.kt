/*
 * Shows each String item as the text of the row's text view, using one row layout for every item.
 */
package com.live.honey.module.feed.adapter

import com.live.honey.R
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class TextAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.holder_text_item){
    override fun convert(holder: BaseViewHolder, item: String?) {
        holder.setText(R.id.text_view, item)
    }
}
