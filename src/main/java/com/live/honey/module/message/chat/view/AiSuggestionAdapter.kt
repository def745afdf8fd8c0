/*
 * Binds each suggestion's text into a list item and forces the text view to wrap its content and
 * sit at the bottom on every bind; a null item leaves the text empty.
 */
package com.live.honey.module.message.chat.view

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.live.honey.R
import com.live.honey.bean.im.reddot.AiSuggestionTextData
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class AiSuggestionAdapter :
    BaseQuickAdapter<AiSuggestionTextData, BaseViewHolder>(R.layout.holder_ai_suggestion_item_view) {
    override fun convert(holder: BaseViewHolder, data: AiSuggestionTextData?) {
        val aiText = holder.getView<TextView>(R.id.ai_text);
        // Size and gravity are set on every bind, so a recycled item always gets the same layout.
        val params = aiText.layoutParams as? ViewGroup.MarginLayoutParams
        params?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        aiText.gravity = Gravity.BOTTOM
        aiText.layoutParams = params
        aiText.text = data?.text
    }
}
