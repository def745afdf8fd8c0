/*
 * Registration step that asks the user to pick a gender and passes the choice to the host through
 * a RegisterCallBack. The Next button starts disabled. Choosing male or female records a
 * one-letter code, marks that button selected, clears the other and enables Next. Pressing Next
 * sends the code as the first element of a pair whose second element is null. The host must call
 * setCallBack first, or Next sends nothing.
 */
package com.live.honey.module.regist.fragment

import android.text.Html
import android.text.TextUtils
import android.view.View
import com.live.honey.R
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.databinding.FragmentGenderBinding
import com.live.honey.module.regist.callback.RegisterCallBack
import com.live.honey.util.UIUtil
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.StringUtils

class RegisterGenderFragment :
    KtxLazyFragment<FragmentGenderBinding>(FragmentGenderBinding::inflate), View.OnClickListener {

    //性别
    private var selectedGender: String? = null
    private var callBack: RegisterCallBack? = null

    fun setCallBack(callBack: RegisterCallBack?) {
        this.callBack = callBack
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        // Both flags are cleared so Next looks and acts inactive until selectMale or selectFemale
        // turns them back on.
        mBinding.nextButton.isEnabled = false
        mBinding.nextButton.isSelected = false

        mBinding.maleButton.setOnClickListener(this)
        mBinding.femaleButton.setOnClickListener(this)
        mBinding.nextButton.setOnClickListener(this)
    }

    override fun loadData() {
        mBinding.genderDescText.text =
            Html.fromHtml(
                StringUtils.getString(R.string.text_register_gender_description),
                Html.FROM_HTML_MODE_LEGACY
            )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.registerMaleBtn -> selectMale()
            R.id.registerFemaleBtn -> selectFemale()
            R.id.registerGenderNextBtn -> {
                // If no gender has been recorded, a toast asks for one and nothing is sent.
                if (TextUtils.isEmpty(selectedGender)) {
                    Toaster.show(UIUtil.getString(R.string.text_regist_gender))
                    return
                }
                // For example, after tapping female this sends Pair("F", null).
                callBack?.onNext(Pair(selectedGender, null))
            }
            else -> {}
        }
    }


    private fun selectMale() {
        selectedGender = "M"
        mBinding.maleButton.isSelected = true
        mBinding.femaleButton.isSelected = false

        mBinding.nextButton.isEnabled = true
        mBinding.nextButton.isSelected = true
    }

    private fun selectFemale() {
        selectedGender = "F"
        mBinding.maleButton.isSelected = false
        mBinding.femaleButton.isSelected = true

        mBinding.nextButton.isEnabled = true
        mBinding.nextButton.isSelected = true
    }

}
