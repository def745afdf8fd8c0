/*
 * Verifies the phone number the user already has before it can be changed. loadData shows the
 * stored number and country as fixed values. onSubmit sends only the code to
 * viewModel.verifyPhone. When the result's second value is true, this screen closes and
 * PhoneVerifyCodeActivity opens with 4.
 */
package com.live.honey.module.phone.fragment

import androidx.lifecycle.Observer
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.phone.PhoneCountry
import com.live.honey.module.phone.PhoneVerifyCodeActivity
import com.live.honey.util.UIUtil
import com.live.honey.util.text.BidiFormatter
import com.blankj.utilcode.util.KeyboardUtils

class PhoneChangeBindVerifyFragment : PhoneBaseGetVerifyCodeFragment() {

     companion object {
         fun newInstance(bizType: Int): PhoneChangeBindVerifyFragment {
             val fragment = PhoneChangeBindVerifyFragment()
             fragment.bizType = bizType
             return fragment
         }
     }

    override fun onSubmit() {
        // The phone number is not sent, because the field only shows the stored number and cannot
        // be edited.
        viewModel.verifyPhone(verifyCode, 3)
    }

    override fun onResume() {
        super.onResume()
        // Focus goes to the code field because the phone field is locked.
        mBinding.verifyCodeInput.postDelayed({ showKeyboard() }, 200)
    }

    private fun showKeyboard(){
        if (isAlive()) {
            KeyboardUtils.showSoftInput(mBinding.verifyCodeInput)
        }
    }

    override fun loadData() {
        super.loadData()
        with(mBinding) {
            // Both focus flags are cleared, so the field cannot take input by touch or by key.
            phoneNumberInput.isFocusable = false
            phoneNumberInput.isFocusableInTouchMode = false
            // The number is wrapped by BidiFormatter so it keeps its order in right-to-left
            // layouts.
            phoneNumberInput.setText(BidiFormatter.wrapWithDefaultFormatter(SimpleUser.getUser()?.phone.orEmpty()))
            phoneVerifyCodeTitleText.text = UIUtil.getString(R.string.text_phone_verify_phone_title)
            phoneVerifyCodeDescText.text = UIUtil.getString(R.string.text_phone_verify_phone_desc)
            selectCountryLayout.isEnabled = false

            // Only the prefix and icon are filled in from the stored user before the PhoneCountry
            // is passed to applyCountry.
            val pc = PhoneCountry()
            pc.phonePrefix = SimpleUser.getUser()?.phonePrefix
            pc.countryIcon = SimpleUser.getUser()?.phoneCountryIcon
            applyCountry(pc)
        }
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        viewModel.verifyPhone.observe(viewLifecycleOwner, Observer {
            // A null result, or a false second value, leaves the screen open.
            if (it?.second == true){ //验证成功 跳转绑定新手机
                activity?.finish()
                PhoneVerifyCodeActivity.start(context, 4)
            }
        })
    }
}
