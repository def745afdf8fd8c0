/*
 * Listens on the main thread for room-user-invisible events and shows a full-width stealth
 * animation dialog over the host activity when the message says the user is invisible. Only one
 * dialog is tracked at a time. Each new show first dismisses the previous dialog, and detaching
 * the component dismisses whatever is still showing.
 */
package com.live.honey.live.component.stealth

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.live.honey.live.component.AbstractComponent
import com.live.honey.live.proto.PbRoomUserInvisible
import com.welvavik.core.common.component.IView
import com.blankj.utilcode.util.ActivityUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StealthComponent(activity: Activity) : AbstractComponent<IView>(activity) {

    /**
     * Overwritten by each event, so a null event or a null msg counts as not invisible.
     */
    private var isUserInvisible = false
    private var mDialog: StealthFragment? = null

    /**
     * The reference is cleared only when all three checks pass, so a dialog that is not showing or
     * not added keeps its reference.
     */
    private fun dismissDialog() {
        if (ActivityUtils.isActivityAlive(activity)) {
            if (mDialog?.isShowing == true) {
                if (mDialog?.isAdded == true) {
                    mDialog?.dismiss()
                    mDialog = null
                }
            }
        }
    }

    private fun showDialog() {
        dismissDialog()
        val dialog = StealthFragment.newInstance()
        mDialog = dialog
        // The identity check stops a late dismiss callback from an older dialog from clearing the
        // reference to a newer one.
        mDialog?.setOnDismissListener {
            if (mDialog === dialog) {
                mDialog = null
            }
        }
        // When the host is not a FragmentActivity, the safe cast passes null to show.
        mDialog?.show(activity as? FragmentActivity)
    }

    override fun getName(): String {
        return "StealthComponent"
    }

    override fun onAttach() {
        super.onAttach()

    }

    override fun onDetach() {
        super.onDetach()
        dismissDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRoomUserInvisible(invisible: PbRoomUserInvisible?) {
        val msg = invisible?.msg
        // An event whose msg.invisible is false stores false and shows nothing, so only true leads
        // to showDialog.
        isUserInvisible = invisible != null && msg != null && msg.invisible
        if (isUserInvisible) {
            showDialog()
        }
    }


}
