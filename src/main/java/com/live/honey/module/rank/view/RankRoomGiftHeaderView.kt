/*
 * Lays out the three top-rank slots and passes data, report info and release calls on to them.
 * setData maps list entries 0, 1 and 2 to places 1, 2 and 3.
 */
package com.live.honey.module.rank.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.honey.bean.Rank
import com.live.honey.databinding.LayoutRoomGiftHeaderViewBinding
import com.live.honey.util.UIUtil
import kotlin.jvm.JvmOverloads

class RankRoomGiftHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = LayoutRoomGiftHeaderViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Mirrors the guideline for right-to-left layouts, since 0.34 is 1 minus 0.66.
        binding.guideLine.setGuidelinePercent(if (UIUtil.isRtl(context)) 0.34f else 0.66f)
    }

    fun setReportInfo(type: Int, pos: Int) {
        // All three slots get the same type and pos.
        binding.rankOneView.setReportInfo(type, pos)
        binding.rankTwoView.setReportInfo(type, pos)
        binding.rankThreeView.setReportInfo(type, pos)
    }

    fun release() {
        binding.rankOneView.release()
        binding.rankTwoView.release()
        binding.rankThreeView.release()
    }

    fun setData(ranks: List<Rank>?) {
        if (ranks.isNullOrEmpty()) {
            binding.rankOneView.setData(null, 1)
            binding.rankTwoView.setData(null, 2)
            binding.rankThreeView.setData(null, 3)
        } else {
            binding.rankOneView.setData(ranks[0], 1)
            binding.rankTwoView.setData(ranks.getOrNull(1), 2)
            binding.rankThreeView.setData(ranks.getOrNull(2), 3)
        }
    }
}
