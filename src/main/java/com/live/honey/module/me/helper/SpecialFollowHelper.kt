/*
 * Builds and shows a bottom list sheet of follow actions and routes each pick to an
 * OtherInfoPresenter. Callers set presenter, specialFollowed and unfollowFlag before calling show.
 * buildItems reads specialFollowed while show runs, and the selection listener reads presenter and
 * unfollowFlag only when an item is tapped. One sheet is kept and reused: each show dismisses it
 * if it is visible, reloads its items and listener, and shows it again. release detaches the
 * presenter and drops the sheet, so later taps do nothing until a new presenter is set.
 */
package com.live.honey.module.me.helper

import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.live.honey.R
import com.live.honey.module.debug.Domain
import com.live.honey.module.feed.dialog.BottomListDialogFragment
import com.live.honey.module.me.dialog.SpecialFollowRemindDialogFragment
import com.live.honey.module.me.presenter.OtherInfoPresenter
import com.live.honey.util.SPKeyConstants
import com.live.honey.util.UIUtil
import com.live.honey.view.MaterialDialogFactory
import com.live.honey.view.dialog.IBottomSheetItem
import com.live.honey.view.dialog.SimpleTextBottomSheetItem
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils

class SpecialFollowHelper {

    var presenter: OtherInfoPresenter? = null
    private var bottomDialog: BottomListDialogFragment? = null
    /**
     * Only true is passed to toggleFollow as true; null and false both pass false.
     */
    var unfollowFlag: Boolean? = false
    /**
     * Read only when show builds the items, so changing it does not update a sheet that is already
     * visible until show runs again.
     */
    var specialFollowed: Boolean? = false
    var targetId: String? = null

    companion object {
        /**
         * Built once, when the companion loads, from Domain's environment title plus the remind-tip
         * constant.
         */
        val reminderKey = "${Domain("").title}${SPKeyConstants.SPECIAL_FOLLOW_REMIND_TIP_KEY}"
    }

    // Shows the special-follow reminder on the top activity unless the reminder flag is already set
    fun showRemindDialog() {
        if (!SPUtils.getInstance().getBoolean(reminderKey)) {
            val topActivity = ActivityUtils.getTopActivity()
            // Skips the dialog when there is no top activity or it is not alive; the as? cast
            // passes null if the activity is not a FragmentActivity.
            if (topActivity != null && ActivityUtils.isActivityAlive(topActivity)) {
                SpecialFollowRemindDialogFragment().show(topActivity as? FragmentActivity)
            }
        }
    }

    /**
     * Always returns two items: either special follow or its cancel (null specialFollowed counts
     * as not followed), then unfollow. The keys must match those handled in show.
     */
    fun buildItems(): MutableList<IBottomSheetItem> {
        val items = mutableListOf<IBottomSheetItem>()
        if (specialFollowed == true) {
            SimpleTextBottomSheetItem(
                "cancel_special_follow",
                UIUtil.getString(R.string.text_cancle_special_follow_personal),
                R.color.color_161822,
                R.drawable.icon_cancel_special_follow
            ).let { items.add(it) }
        } else {
            SimpleTextBottomSheetItem(
                "special_follow",
                UIUtil.getString(R.string.text_special_follow),
                R.color.color_161822,
                R.drawable.icon_confirm_special_follow
            ).let { items.add(it) }
        }
        SimpleTextBottomSheetItem(
            "unfollow",
            UIUtil.getString(R.string.text_unfollow),
            R.color.color_161822,
            0
        ).let { items.add(it) }
        return items
    }


    fun release() {
        // Detaches first so the presenter lets go of its view before the helper drops its own
        // reference.
        presenter?.detachView()
        presenter = null
        bottomDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        bottomDialog = null
    }

    fun show(activity: FragmentActivity) {
        // A local copy lets the nullable mutable property be smart-cast for the isShowing check.
        val bottomDialog = this.bottomDialog

        if (bottomDialog != null && bottomDialog.isShowing) {
            bottomDialog.dismiss()
        }
        // The sheet is created only on the first show or after release; otherwise the same
        // instance is refilled.
        if (this.bottomDialog == null) {
            this.bottomDialog = BottomListDialogFragment.newInstance()
        }
        this.bottomDialog?.setItems(buildItems())
        // The listener is replaced on every show; pos is ignored and only the item key picks the
        // action.
        this.bottomDialog?.setItemSelectListener { item: IBottomSheetItem?, pos: Int ->
            when (item?.getKey()) {
                "unfollow" -> {
                    presenter?.toggleFollow(unfollowFlag == true)
                }

                "cancel_special_follow" -> {

                    // Cancelling needs confirmation: disableSpecialFollow runs only from the
                    // confirm callback, and nothing shows if no dialog is returned.
                    MaterialDialogFactory.createConfirmDialog(activity) {
                        presenter?.disableSpecialFollow()
                    }?.run {
                        this.message(R.string.text_cancel_special_follow_tip)
                        this.show()
                    }

                }

                "special_follow" -> {
                    // Enabling runs at once, with no confirmation step.
                    presenter?.enableSpecialFollow()
                }
            }

        }
        this.bottomDialog?.show(activity)
    }


}
