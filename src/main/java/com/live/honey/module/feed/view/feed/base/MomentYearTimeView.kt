/*
 * Shows a year header above a moment when its creation year should be marked. `bind()` compares
 * this moment's create time with the next moment's, and in some cases with the current time.
 */
package com.live.honey.module.feed.view.feed.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.live.honey.bean.MomentBean
import com.live.honey.databinding.LayoutMomentYearTimeViewBinding
import com.live.honey.util.DateUtil
import java.util.Locale

class MomentYearTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RelativeLayout(context, attrs, defStyle) {

    private val binding: LayoutMomentYearTimeViewBinding

    init {
        binding = LayoutMomentYearTimeViewBinding.inflate(LayoutInflater.from(context), this)
    }

    fun bind(momentBean: MomentBean?, nextDayMoment: MomentBean?, dataType: Int?) {
        // These data types never show a year header.
        if (dataType == 4 || dataType == 1 || dataType == 6) {
            visibility = GONE
            return
        }

        // A missing moment or create time becomes 0L, so two missing times count as equal.
        val time = momentBean?.moment?.createTime ?: 0L
        val nextDayTime = nextDayMoment?.moment?.createTime ?: 0L
        // Equality is on exact milliseconds, not the calendar day. When the times are equal, the
        // year shows only if `dataType` is not 3 and the year is not the current one.
        if (time == nextDayTime) {
            if (dataType == 3) {
                visibility = GONE
                return
            }
            if (DateUtil.isSameYear(time, System.currentTimeMillis())) {
                visibility = GONE
                return
            }
            setNormalDate(time)
            return
        }

        // When the times differ, the year shows only on a year change. For example, 2021 followed
        // by 2022 shows "2021".
        if (DateUtil.isSameYear(time, nextDayTime)) {
            visibility = GONE
            return
        }
        setNormalDate(time)
    }

    private fun setNormalDate(time: Long) {
        visibility = VISIBLE
        // `Locale.ENGLISH` keeps the digits ASCII whatever the device locale.
        binding.yearTimeText.text =
            String.format(Locale.ENGLISH, "%d", DateUtil.getYear(time))
    }
}
