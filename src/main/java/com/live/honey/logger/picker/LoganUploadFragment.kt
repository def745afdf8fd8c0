/*
 * Lets the user pick a log date from a bottom-sheet wheel and then upload that day's logs.
 * showBottomDialog keeps the current pick in a one-element array that both the picker listener and
 * the done button read and write, and done copies the pick into logDateContainer. uploadLogs reads
 * that container's text back as the date and calls LoganLogSendRunner.uploadLog. Its start and
 * result callbacks become the host activity's loading state and a toast.
 */
package com.live.honey.logger.picker

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.didichuxing.doraemonkit.kit.core.AbsDoKitFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.live.honey.R
import com.live.honey.logger.LoganLogSendRunner
import com.live.honey.util.UIUtil
import com.live.honey.view.itemcontainer.SingleItemContainer
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils

class LoganUploadFragment : AbsDoKitFragment(), View.OnClickListener {

    private var logDateContainer: SingleItemContainer? = null

    override fun initTitle(): String {
        return UIUtil.getString(R.string.text_upload_logs)
    }

    private fun showBottomDialog() {
        val activity = this.activity
        // Returns early when the fragment is detached or its activity is no longer alive, since
        // the dialog needs a live activity.
        if (activity == null || !ActivityUtils.isActivityAlive(activity)) return
        val ss = arrayOfNulls<String>(1)
        val contentView = View.inflate(context, R.layout.layout_select_date, null)
        val datePickerView: LogDatePickerView = contentView.findViewById(R.id.select_date_picker)!!
        datePickerView.setSelectItemPosition(0)
        datePickerView.setSelectedListener(LoganUploadBottomDialogListener(ss))
        val adapter = datePickerView.adapter
        // With no log dates at all, a toast is shown and no dialog opens.
        if (adapter.getItemCount() == 0) {
            Toaster.show(R.string.text_upload_logs_empty)
            return
        }
        // Seeds the slot from the current selection, so pressing done without moving the wheel
        // still stores a date.
        ss[0] = datePickerView.getSelectedDivision().getDate()
        val dialog = BottomSheetDialog(activity)
        val doneView = contentView.findViewById<TextView>(R.id.select_done)
        doneView?.setOnClickListener {
            logDateContainer?.setItemContent(ss[0])
            dialog.dismiss()
        }
        dialog.setContentView(contentView)
        val behavior = BottomSheetBehavior.from(
            dialog.window!!.findViewById<View>(R.id.design_bottom_sheet)!!
        )
        // Dragging is off, so the sheet cannot be swiped down; the done button dismisses it.
        behavior.isDraggable = false
        dialog.window?.findViewById<View>(R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
        dialog.show()
    }

    private fun uploadLogs() {
        val date = logDateContainer?.contentText
        // Empty or null text means no date has been picked yet, so a toast asks for one and
        // nothing is uploaded.
        if (TextUtils.isEmpty(date)) {
            Toaster.show(R.string.text_select_upload_logs)
            return
        }

        LoganLogSendRunner.uploadLog(date!!,
            object : LogUploadCallback {
                override fun onUploadStart() {
                    (activity as? LoganUploadActivity)?.showLoading()
                }

                override fun onUploadResult(
                    success: Boolean,
                    code: Int,
                    subCode: Int,
                    msg: String
                ) {
                    (activity as? LoganUploadActivity)?.hideLoading()
                    val result = if (success) {
                        "Success"
                    } else {
                        if (!success) "Fail [$subCode - $msg]" else "Fail [$code]"
                    }
                    Toaster.show(result)
                }

            }, true)
    }

    /**
     * Both the upload row and the date row share this listener; other ids are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.logs_upload -> {
                uploadLogs()
            }
            R.id.select_logs_date -> {
                showBottomDialog()
            }
            else -> {

            }
        }
    }
}
