/*
 * Feeds DateBean items to a PickerView; setDates replaces the whole list and tells the picker to
 * refresh.
 */
package com.live.honey.logger.picker

import com.live.honey.view.wheelview.PickerView

class DateAdapter : PickerView.Adapter<DateBean>() {

    private var dates: List<DateBean> = emptyList()

    override fun getItemCount(): Int {
        return dates.size
    }

    override fun getItem(index: Int): DateBean {
        return dates[index]
    }

    fun setDates(dates: List<DateBean>) {
        this.dates = dates
        this.notifyDataChanged()
    }
}
