/*
 * Copies each newly picked date into slot 0 of the array shared with the bottom dialog.
 */
package com.live.honey.logger.picker

class LoganUploadBottomDialogListener(private val ss: Array<String?>) :
    LogDatePickerView.OnSelectedChangedListener {
    override fun onDateSelected(dateBean: DateBean, position: Int) {
        ss[0] = dateBean.getDate()
    }
}
