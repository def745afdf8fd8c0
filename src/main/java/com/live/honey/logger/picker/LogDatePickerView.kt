/*
 * Wheel-style date picker that fills itself from LoganLogSendRunner.listLogDates when it is built
 * and passes selection changes to one optional listener. Every constructor runs initPickerView,
 * which clears the child views, builds a fresh PickerView and gives it the adapter.
 * getSelectedDivision reads the current item through the picker and casts it to DateBean.
 */
package com.live.honey.logger.picker

import android.content.Context
import android.util.AttributeSet
import com.live.honey.logger.LoganLogSendRunner
import com.live.honey.view.wheelview.PickerView
import com.live.honey.view.wheelview.PickerViewGroup

class LogDatePickerView : PickerViewGroup {

    private var pickerView: PickerView? = null
    private var selectedListener: OnSelectedChangedListener? = null
    val adapter = DateAdapter()

    constructor(context: Context) : super(context) {
        initPickerView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPickerView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initPickerView(context)
    }

    private fun initPickerView(context: Context) {
        removeAllViews()
        pickerView = PickerView(context)
        settlePickerView(pickerView)
        adapter.setDates(LoganLogSendRunner.listLogDates())
        pickerView?.setAdapter(adapter)
        // The listener receives the item read back from the picker plus the new position; nothing
        // is sent while no listener is set.
        pickerView?.setOnSelectedItemChangedListener { _, _, newPos ->
            selectedListener?.onDateSelected(getSelectedDivision(), newPos)
        }

    }

    fun getSelectedDivision(): DateBean {
        return pickerView!!.getSelectedItem(DateBean::class.java) as DateBean
    }

    fun setSelectItemPosition(position: Int) {
        pickerView?.setSelectedItemPosition(position)
    }

    fun setSelectedListener(listener: OnSelectedChangedListener?) {
        selectedListener = listener
    }

    interface OnSelectedChangedListener {
        fun onDateSelected(dateBean: DateBean, pos: Int)
    }
}
