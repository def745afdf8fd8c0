/*
 * Lets the user log in with a phone number using either a password or a numeric verification code,
 * both typed into the same input. `loginType` (1 or 2) decides the mode: `refreshLoginView`
 * reconfigures the shared input for it, and `onSubmit` passes the input's value to
 * `viewModel.loginPhone` as either `password` or `verifyCode`. The `login` observer in
 * `initOnCreateView` reports a non-null token, dispatches it and finishes the host activity. The
 * event subscription is registered in `initOnCreateView` and released in `onDestroyView`, and any
 * `LoginChannelEvent` also finishes the activity.
 */
package com.live.honey.module.phone.fragment

import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lanritia.eventext.NotifyDispatcher
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.module.login.LoginReport
import com.live.honey.module.login.dialog.LoginDialog
import com.live.honey.module.login.event.LoginChannelEvent
import com.live.honey.util.UIUtil
import com.blankj.utilcode.util.KeyboardUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PhoneLoginFragment : PhoneBaseGetVerifyCodeFragment(), View.OnClickListener {

    companion object {

        /**
         * `bizType` and the other-login flag are set here, before the fragment's views exist. A
         * null `hasOtherLogin` becomes false, which hides the other-login entry.
         */
        fun newInstance(channelId: Int, hasOtherLogin: Boolean?): PhoneLoginFragment{
            return PhoneLoginFragment().apply {
                bizType = channelId
                setHasOtherLogin(hasOtherLogin)
            }
        }
    }

    /**
     * `loadData` reads this flag to set `otherLoginView` visibility, so changing it later has no
     * visible effect until `loadData` runs again.
     */
    fun setHasOtherLogin(hasOtherLogin: Boolean?) {
        this.hasOtherLogin = hasOtherLogin ?: false
    }

    private var hasOtherLogin: Boolean = false

    // 1: password login, 2: verification code login
    private var loginType = 1

    /**
     * Both modes share `verifyCodeInput`, so each branch resets hint, input type, transformation
     * and filters. For example, going from mode 2 to mode 1 swaps the `LengthFilter(4)` for an
     * empty array, so passwords are not cut to 4 characters.
     */
    private fun refreshLoginView() {
        when(loginType) {
            1 -> {
                mBinding.verifyCodeGetButton.visibility = View.GONE

                mBinding.switchLoginTypeText.text = UIUtil.getString(R.string.text_switch_email_login)

                mBinding.verifyCodeInput.hint = UIUtil.getString(R.string.text_account_password_hint)
                mBinding.verifyCodeInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                mBinding.verifyCodeInput.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.verifyCodeInput.filters = arrayOf()
            }

            2 -> {
                mBinding.verifyCodeGetButton.visibility = View.VISIBLE

                mBinding.switchLoginTypeText.text = UIUtil.getString(R.string.text_switch_password_login)

                mBinding.verifyCodeInput.hint = UIUtil.getString(R.string.text_verification_code)
                mBinding.verifyCodeInput.inputType = InputType.TYPE_CLASS_NUMBER
                mBinding.verifyCodeInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.verifyCodeInput.filters = arrayOf(InputFilter.LengthFilter(4))
            }
        }

        // Clearing the text stops a typed password from staying visible under the plain
        // transformation of code mode, and stops a code from being sent as a password.
        mBinding.verifyCodeInput.setText("")
    }

    /**
     * Both branches send the same input value and differ only in the named argument. With an empty
     * input, no request is sent.
     */
    override fun onSubmit() {
        showDialogLoading()
        when(loginType) {

            1 -> {
                if(!TextUtils.isEmpty(verifyCode)) {
                    viewModel.loginPhone(
                        phone = phoneNumber,
                        prefix = phonePrefix,
                        password = verifyCode
                    )
                }
            }

            2 -> {
                if (!TextUtils.isEmpty(verifyCode)) {
                    viewModel.loginPhone(
                        phone = phoneNumber,
                        prefix = phonePrefix,
                        verifyCode = verifyCode
                    )
                }
            }
        }
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        // Paired with `unregister` in `onDestroyView`, so `onEventLoginChannel` only receives
        // events while the view exists.
        BaseEventSubscriber.register(this)
        mBinding.switchLoginTypeLl.setOnClickListener(this)
        mBinding.otherLoginView.setOnClickListener(this)
        // Loading is hidden on every emission, but only a non-null token is reported, dispatched
        // and closes the screen. A null value just dismisses the loading dialog.
        viewModel.login.observe(viewLifecycleOwner) {
            hideDialogLoading()
            it?.let { token ->
                LoginReport.reportLoginAuthSuccess(5, loginType)
                NotifyDispatcher.dispatchObject(token)
                activity?.finish()
            }
        }
    }

    override fun loadData() {
        super.loadData()
        mBinding.phoneVerifyCodeTitleText.text = UIUtil.getString(R.string.text_login_with_phone)
        mBinding.phoneVerifyCodeDescText.text = UIUtil.getString(R.string.text_phone_login_desc)
        if(hasOtherLogin) {
            mBinding.otherLoginView.visibility = View.VISIBLE
        } else {
            mBinding.otherLoginView.visibility = View.GONE
        }
        // The switch link is always shown here. `refreshLoginView` then applies the current
        // `loginType`, which starts at 1, so the field first appears as a masked password input.
        mBinding.switchLoginTypeLl.visibility = View.VISIBLE
        refreshLoginView()

    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.switch_login_type_ll -> {
                // Toggles 1 to 2 and 2 to 1. Any other value would become 1.
                loginType = if(loginType == 1) 2 else 1
                refreshLoginView()
            }
            R.id.other_login_view -> {

                LoginDialog().also { loginDialog ->
                    loginDialog.restricted = true
                    // If the context is not a `FragmentActivity`, the safe cast hands null to
                    // `show`.
                    loginDialog.show(context as? FragmentActivity)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BaseEventSubscriber.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLoginChannel(event: LoginChannelEvent) {
        // Closes the screen for any `LoginChannelEvent`, whatever its contents, delivered on the
        // main thread.
        activity?.finish()
    }

    override fun onResume() {
        super.onResume()
        //弹出输入法
        mBinding.phoneNumberInput.postDelayed({ showKeyboard() }, 200)
    }

    private fun showKeyboard() {
        // The posted runnable can run after the view is gone, so the keyboard is only shown while
        // the fragment is still alive.
        if (isAlive()) {
            KeyboardUtils.showSoftInput(mBinding.phoneNumberInput)
        }
    }
}
