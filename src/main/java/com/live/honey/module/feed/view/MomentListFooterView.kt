/*
 * Footer for the moment list that inflates its own layout into itself and shows a single
 * caller-supplied line of text. Passing null to setViewText leaves the text view empty.
 */
package com.live.honey.module.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.live.honey.databinding.LayoutMomentListFooterViewBinding

/**
 * 动态底部提示
 */
class MomentListFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
):RelativeLayout(context,attrs,defStyleAttr) {

    private val binding = LayoutMomentListFooterViewBinding.inflate(LayoutInflater.from(context),this)

    fun setViewText(text:String?){
        binding.textTv.text = text
    }
}
