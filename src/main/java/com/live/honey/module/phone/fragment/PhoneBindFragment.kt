/*
 * Handles the first binding of a phone number on top of the shared verify-code screen. onSubmit
 * sends the phone number, prefix and code from the base class to viewModel.bindPhone. The observer
 * set up in initOnCreateView then reacts to the non-null result. The keyboard opens on the phone
 * field each time the fragment resumes.
 */
package com.live.honey.module.phone.fragment

import androidx.lifecycle.Observer
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.account.DeviceAccountManager
import com.live.honey.account.SimpleUser
import com.live.honey.module.bindaccount.AccountPasswordSettingActivity
import com.live.honey.module.bindaccount.event.AccountBindStatus
import com.live.honey.module.me.ProfileReport
import com.live.honey.util.UIUtil
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.KeyboardUtils

class PhoneBindFragment : PhoneBaseGetVerifyCodeFragment() {


    companion object {

        /**
         * bizType is set on the new instance before it is returned, so callers must create the
         * fragment through this method.
         */
        fun newInstance(bizType: Int): PhoneBindFragment{
            val fragment = PhoneBindFragment()
            fragment.bizType = bizType
            return fragment
        }
    }

    override fun onSubmit() {
        viewModel.bindPhone(phoneNumber, phonePrefix, verifyCode)
    }

    override fun onResume() {
        super.onResume()
        // The 200 ms post lets the view settle before the keyboard is asked for. showKeyboard
        // checks isAlive again because the fragment may be gone when the post runs.
        mBinding.phoneNumberInput.postDelayed({ showKeyboard() }, 200)
    }

    private fun showKeyboard(){
        if (isAlive()) {
            KeyboardUtils.showSoftInput(mBinding.phoneNumberInput)
        }
    }


    override fun initOnCreateView() {
        super.initOnCreateView()
        // The observer is tied to viewLifecycleOwner, so a view that is created again does not
        // stack extra observers. Null results are ignored.
        viewModel.bindPhone.observe(viewLifecycleOwner, Observer {
            if (it != null){
                // The local phone is updated either way. Without a password, no event or report
                // is sent here; instead the user is routed to password setting. Either way the
                // activity closes.
                SimpleUser.setPhone(it.phone, it.phonePrefix, it.phoneCountryIcon)
                if (SimpleUser.hasPassword()){
                    Toaster.show(UIUtil.getString(R.string.text_phone_bind_success_toast))
                    NotifyDispatcher.dispatchEvent(AccountBindStatus(6, 2))
                    ProfileReport.send("state_phone_link")
                    DeviceAccountManager.refreshQuickAccountBindInfo()
                }else{
                    AccountPasswordSettingActivity.start(context, "bind_phone")
                }
                // The activity is finished after either branch. In the no-password branch, the
                // password screen has already been started.
                activity?.finish()
            }
        })
    }
}
