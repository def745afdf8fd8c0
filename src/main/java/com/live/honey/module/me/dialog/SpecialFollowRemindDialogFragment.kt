/*
 * Shows a bottom sheet that reminds the user about special follow. Each time its views are set up,
 * it saves a true flag under SpecialFollowHelper.reminderKey and reports
 * "show_specialfollow_first". The OK button opens the focus list at index 1, and both OK and close
 * dismiss the sheet.
 */
package com.live.honey.module.me.dialog

import android.os.Bundle
import android.view.View
import com.live.honey.R
import com.live.honey.databinding.DialogSpecialFollowRemindLayoutBinding
import com.live.honey.module.me.ProfileReport
import com.live.honey.module.me.helper.SpecialFollowHelper
import com.live.honey.module.message.focus.ui.FocusListActivity
import com.live.honey.view.AbstractBottomDialogFragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils

class SpecialFollowRemindDialogFragment : AbstractBottomDialogFragment<DialogSpecialFollowRemindLayoutBinding>(
    DialogSpecialFollowRemindLayoutBinding::inflate), View.OnClickListener {
    override fun setupViews(contentView: View, savedInstanceState: Bundle?) {
        super.setupViews(contentView, savedInstanceState)
        mViewBinding.closeIv.setOnClickListener(this)
        mViewBinding.okTv.setOnClickListener(this)
        // The flag is written as soon as the sheet is shown, before the user taps anything.
        SPUtils.getInstance().put(SpecialFollowHelper.reminderKey, true)
        ProfileReport.send("show_specialfollow_first")
    }

    override fun onClick(v: View?) {
        // Taps are ignored unless the host activity is alive and the fragment is still added,
        // which keeps dismiss and navigation away from a torn-down host.
        if (ActivityUtils.isActivityAlive(activity) && isAdded) {
            val id: Int? =v?.getId()
            if (id != null && id == R.id.ok_tv) {
                // The list opens first, and the sheet is dismissed after it.
                FocusListActivity.startWithIndex(context, 1)
                dismiss()
            } else if (id != null && id == R.id.close_iv) {
                dismiss()
            }
        }
    }

    override fun getDim(): Float {
        return 0.5f
    }

    override fun layoutId(): Int {
        return R.layout.dialog_special_follow_remind_layout
    }


}
