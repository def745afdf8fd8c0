/*
 * Unbinds the user's phone number. The number and country are prefilled from `SimpleUser` and
 * locked, so only the verification code is entered. Submitting hides the keyboard and asks for
 * confirmation, and only the confirm callback calls `viewModel.releaseBind`. The `releaseBind`
 * observer acts only on a true status: it clears the stored phone, shows a toast, reports,
 * dispatches `AccountBindStatus`, refreshes quick-account bind info and finishes the activity. A
 * false or null status changes nothing on screen.
 */
package com.live.honey.module.phone.fragment

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.account.DeviceAccountManager
import com.live.honey.account.SimpleUser
import com.live.honey.bean.phone.PhoneCountry
import com.live.honey.module.bindaccount.event.AccountBindStatus
import com.live.honey.module.me.ProfileReport
import com.live.honey.util.UIUtil
import com.live.honey.util.text.BidiFormatter
import com.live.honey.view.MaterialDialogFactory
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.KeyboardUtils

class PhoneReleaseBindFragment : PhoneBaseGetVerifyCodeFragment() {

    companion object {
        fun newInstance(
            channelId: Int
        ): PhoneReleaseBindFragment {
            return PhoneReleaseBindFragment().apply {
                bizType = channelId
            }
        }
    }

    /**
     * `createConfirmDialog` returns a nullable dialog. When it is null, nothing is shown and no
     * unbind request is sent.
     */
    override fun onSubmit() {
        //隐藏软键盘
        KeyboardUtils.hideSoftInput(mBinding.phoneNumberInput)
        //弹出提示对话框
        MaterialDialogFactory.createConfirmDialog(context) { _: MaterialDialog ->
            // Unbinding confirmed
            viewModel.releaseBind(phone = phoneNumber, prefix = phonePrefix, verifyCode = verifyCode)
        }?.also {
            it.message(R.string.text_phone_release_bind_dialog_tip)
            it.show()
        }
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        viewModel.releaseBind.observe(viewLifecycleOwner) {
            // A false or null status is ignored here, so the screen stays open for another
            // attempt.
            it?.let { status ->
                if(status) {
                    // Clearing phone, prefix and country icon to empty strings makes later
                    // `SimpleUser` reads treat the account as having no phone.
                    SimpleUser.setPhone("", "", "")
                    Toaster.show(UIUtil.getString(R.string.text_phone_release_bind_success_toast))
                    ProfileReport.send("state_phone_unlink")
                    NotifyDispatcher.dispatchEvent(AccountBindStatus(6, 5))
                    // Runs after the bind-status event and before `finish`, so bind info is
                    // refreshed even though this screen closes.
                    DeviceAccountManager.instance.refreshQuickAccountBindInfo()
                    activity?.finish()
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // The number belongs to the current account and must not be edited, so the field cannot
        // take focus by key or by touch.
        mBinding.phoneNumberInput.focusable = View.NOT_FOCUSABLE
        mBinding.phoneNumberInput.isFocusableInTouchMode = false
        // A missing user or phone becomes an empty string through `orEmpty` before being wrapped
        // by `BidiFormatter`.
        mBinding.phoneNumberInput.setText(BidiFormatter.wrapWithDefaultFormatter(SimpleUser.getUser()?.phone.orEmpty()))
        mBinding.phoneVerifyCodeTitleText.text = UIUtil.getString(R.string.text_phone_verify_phone_title)
        mBinding.phoneVerifyCodeDescText.text = UIUtil.getString(R.string.text_phone_verify_phone_desc)
        // Disabling the country selector keeps the prefix from `applyCountry` below fixed.
        mBinding.selectCountryLayout.isEnabled = false
        // Prefix and icon come from the stored user and are null if there is no user.
        applyCountry(PhoneCountry().apply {
            phonePrefix = SimpleUser.getUser()?.phonePrefix
            countryIcon = SimpleUser.getUser()?.phoneCountryIcon
        })
    }

    override fun onResume() {
        super.onResume()
        //弹出输入法
        mBinding.verifyCodeInput.postDelayed({ showKeyboard() }, 200)
    }

    private fun showKeyboard() {
        if (isAlive()) {
            KeyboardUtils.showSoftInput(mBinding.verifyCodeInput)
        }
    }
}
