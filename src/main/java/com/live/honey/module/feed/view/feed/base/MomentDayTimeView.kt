/*
 * Shows a day header above a feed moment by comparing its createTime with that of the previous
 * moment in the list. The source value decides the case: 4 hides the whole view, 1 and 6 hide only
 * the time frame, 3 labels a moment whose time equals the previous one as today, and other sources
 * show the date whenever the day changes. showDay fills in the day number and month name.
 */
package com.live.honey.module.feed.view.feed.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.live.honey.R
import com.live.honey.bean.MomentBean
import com.live.honey.databinding.LayoutMomentDayTimeViewBinding
import com.live.honey.module.feed.util.MomentDateUtil
import com.live.honey.util.DateUtil
import com.live.honey.util.UIUtil
import java.util.Locale

class MomentDayTimeView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding =
        LayoutMomentDayTimeViewBinding.inflate(LayoutInflater.from(context), this)

    fun bindMoments(currentMoment: MomentBean?, lastMoment: MomentBean?, fromWhere: Int?) {
        if (fromWhere == 4) {
            visibility = GONE
            return
        }
        // This returns without changing the view's own visibility, so that stays at whatever it
        // was before.
        if (fromWhere == 1 || fromWhere == 6) {
            binding.timeFrameView.visibility = GONE
            return
        }
        // A missing time becomes 0. With no lastMoment, a moment that has a real time is compared
        // with 0, falls into the different-times branch and shows its day.
        val nowTime = currentMoment?.moment?.createTime ?: 0L
        val timeBefore = lastMoment?.moment?.createTime ?: 0L
        visibility = VISIBLE
        // Equal times: source 3 shows the today label at 16sp with no month. Other sources hide
        // the header for a moment from today and otherwise show its date.
        if (nowTime == timeBefore) {
            if (fromWhere == 3) {
                binding.timeFrameView.visibility = VISIBLE
                binding.dayTimeTv.text = UIUtil.getString(R.string.text_today)
                binding.dayTimeTv.textSize = 16f
                binding.monthTimeTv.visibility = GONE
            } else {
                if (DateUtil.isSameDay(nowTime, System.currentTimeMillis())) {
                    binding.timeFrameView.visibility = GONE
                } else {
                    showDay(nowTime)
                }
            }
        } else {
            //时间不相同的数据
            if (DateUtil.isSameDay(nowTime, timeBefore)) {
                binding.timeFrameView.visibility = GONE
            } else {
                showDay(nowTime)
            }
        }
    }

    private fun showDay(nowTime: Long) {
        binding.timeFrameView.visibility = VISIBLE
        binding.monthTimeTv.visibility = VISIBLE
        // Locale.ENGLISH keeps the day in Western digits on any device locale, so day 7 shows as
        // "7".
        binding.dayTimeTv.text = String.format(Locale.ENGLISH, "%d", DateUtil.getDayOfMonth(nowTime))
        binding.dayTimeTv.textSize = 24f
        val index = DateUtil.getMonth(nowTime)
        // A negative month index leaves the month text from the previous bind.
        if (index >= 0) {
            binding.monthTimeTv.text = MomentDateUtil.monthNames[index]
        }
    }
}
