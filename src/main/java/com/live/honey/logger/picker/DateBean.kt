/*
 * Picker item holding a log date and a path; the picker shows the date, or an empty string when
 * none is set.
 */
package com.live.honey.logger.picker

import com.live.honey.view.wheelview.PickerView

class DateBean : PickerView.PickerItem {

    private var path: String? = null
    private var date: String? = null

    fun getDate(): String? {
        return date
    }

    fun setDate(date: String?) {
        this.date = date
    }

    fun setPath(path: String?) {
        this.path = path
    }

    override fun getText(): String {
        return date ?: ""
    }
}
