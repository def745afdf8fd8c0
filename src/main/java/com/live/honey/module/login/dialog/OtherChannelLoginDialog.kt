/*
 * Bottom sheet with only phone and email entries. Each entry publishes a LoginChannelEvent with
 * code 6 or 8, the same codes LoginDialog sends for those views, and then dismisses itself.
 */
package com.live.honey.module.login.dialog

import android.os.Bundle
import android.view.View

import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.databinding.DialogOtherChannelLoginLayoutBinding
import com.live.honey.module.login.event.LoginChannelEvent
import com.live.honey.view.AbstractBottomDialogFragment

class OtherChannelLoginDialog : AbstractBottomDialogFragment<DialogOtherChannelLoginLayoutBinding>(DialogOtherChannelLoginLayoutBinding::inflate) {

    /**
     * Same dim as LoginDialog.
     */
    override fun getDim(): Float = 0.5f

    override fun layoutId(): Int {
        return R.layout.dialog_other_channel_login_layout
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)

        mViewBinding.phoneLoginView.setOnClickListener {
            NotifyDispatcher.dispatchEvent(LoginChannelEvent(6))
            // The event is sent before the sheet closes.
            dismiss()
        }

        mViewBinding.emailLoginView.setOnClickListener {
            NotifyDispatcher.dispatchEvent(LoginChannelEvent(8))
            dismiss()
        }

    }
}
