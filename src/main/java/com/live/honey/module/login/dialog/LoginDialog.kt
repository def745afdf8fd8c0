/*
 * Bottom sheet that lists login channels. Tapping a channel view publishes a LoginChannelEvent
 * through NotifyDispatcher carrying that view's code, and then the dialog closes, so the chosen
 * channel is handled by whoever listens for the event. The close icon, or any other id, dispatches
 * nothing and only dismisses the sheet.
 */
package com.live.honey.module.login.dialog

import android.os.Bundle
import android.view.View

import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.databinding.DialogLoginLayoutBinding
import com.live.honey.module.login.event.LoginChannelEvent
import com.live.honey.view.AbstractBottomDialogFragment
import com.welvavik.core.util.utilcode.util.ViewUtils

class LoginDialog : AbstractBottomDialogFragment<DialogLoginLayoutBinding>(DialogLoginLayoutBinding::inflate),
    View.OnClickListener {

    override fun getDim(): Float = 0.5f

    /**
     * Read only in setupViews, so it must be set before the view is built; when true the phone and
     * email entries are hidden.
     */
    var restricted = false

    override fun layoutId(): Int {
        return R.layout.dialog_login_layout
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        mViewBinding.facebookLoginView.setOnClickListener(this)
        mViewBinding.googleLoginView.setOnClickListener(this)
        mViewBinding.tiktokLoginView.setOnClickListener(this)
        mViewBinding.phoneLoginView.setOnClickListener(this)
        mViewBinding.emailLoginView.setOnClickListener(this)
        mViewBinding.closeIv.setOnClickListener(this)

        ViewUtils.setVisible(!restricted, mViewBinding.phoneLoginView, mViewBinding.emailLoginView)
    }

    override fun onClick(v: View?) {
        // Codes sent: facebook 2, google 1, tiktok 5, phone 6, email 8; a null view falls to the
        // empty branch.
        when (v?.id) {
            R.id.facebook_login_view -> {
                NotifyDispatcher.dispatchEvent(LoginChannelEvent(2))
            }

            R.id.google_login_view -> {
                NotifyDispatcher.dispatchEvent(LoginChannelEvent(1))
            }

            R.id.tiktok_login_view -> {
                NotifyDispatcher.dispatchEvent(LoginChannelEvent(5))
            }

            R.id.phone_login_view -> {
                NotifyDispatcher.dispatchEvent(LoginChannelEvent(6))
            }

            R.id.email_login_view -> {
                NotifyDispatcher.dispatchEvent(LoginChannelEvent(8))
            }

            else -> {}
        }
        // Runs after every branch, so any tap, including an unmatched id, closes the dialog.
        dismiss()
    }
}
