/*
 * Replaces an already verified phone number with a new one. onSubmit sends the number, prefix and
 * code to viewModel.changeBind. On a non-null result, the local phone is updated,
 * AccountBindStatus(6, 4) is dispatched, "state_phone_change" is reported and the activity closes.
 * There is no password check here.
 */
package com.live.honey.module.phone.fragment

import androidx.lifecycle.Observer
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.account.SimpleUser
import com.live.honey.module.bindaccount.event.AccountBindStatus
import com.live.honey.module.me.ProfileReport
import com.blankj.utilcode.util.KeyboardUtils

class PhoneChangeBindFragment : PhoneBaseGetVerifyCodeFragment() {

    companion object {
        fun newInstance(bizType: Int): PhoneChangeBindFragment {
            val fragment = PhoneChangeBindFragment()
            fragment.bizType = bizType
            return fragment
        }
    }

    override fun onSubmit() {
        viewModel.changeBind(phoneNumber, phonePrefix, verifyCode)
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is requested after 200 ms, and only if isAlive still holds when the post
        // runs.
        mBinding.phoneNumberInput.postDelayed({ showKeyboard() }, 200)
    }

    private fun showKeyboard() {
        if (isAlive()) {
            KeyboardUtils.showSoftInput(mBinding.phoneNumberInput)
        }
    }


    override fun initOnCreateView() {
        super.initOnCreateView()
        viewModel.changeBindPhone.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                SimpleUser.setPhone(it.phone, it.phonePrefix, it.phoneCountryIcon)
                NotifyDispatcher.dispatchEvent(AccountBindStatus(6, 4))
                ProfileReport.send("state_phone_change")
                activity?.finish()
            }
        })
    }
}
