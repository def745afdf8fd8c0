/*
 * Base screen for entering a phone number and a four-digit code, which subclasses finish by
 * implementing onSubmit. The country list and code-request results arrive through a PhoneViewModel
 * shared with the host activity. Its observers apply the default country and, after a successful
 * request, start a 60-second countdown on the code button. Text watchers track the trimmed phone
 * number and code, and the continue button is enabled only when both are non-empty. Editing the
 * phone number cancels any running countdown, and onDestroyView detaches the listeners before the
 * timer is released.
 */
package com.live.honey.module.phone.fragment

import android.app.Activity
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.live.honey.R
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.bean.phone.PhoneCountry
import com.live.honey.databinding.FragmentBindPhoneVerifyCodeBinding
import com.live.honey.module.phone.PhoneRepository
import com.live.honey.module.phone.PhoneViewModel
import com.live.honey.module.phone.PhoneViewModelFactory
import com.live.honey.module.phone.SelectCountryActivity
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.timer.SimpleCountDownTimer
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.KeyboardUtils

/**
 * 绑定手机验证码页面的基类
 */
abstract class PhoneBaseGetVerifyCodeFragment :
    KtxLazyFragment<FragmentBindPhoneVerifyCodeBinding>(FragmentBindPhoneVerifyCodeBinding::inflate),
    View.OnClickListener {

    /**
     * Scoped to the host activity, so sibling fragments share the same country list and code
     * results.
     */
    val viewModel by activityViewModels<PhoneViewModel> { PhoneViewModelFactory() }

    /**
     * Passed to getVerifyCode and checked by isBindType in loadData, so subclasses set it before
     * data loads.
     */
    var bizType: Int = 0

    // 国家区号
    var phonePrefix: String? = null
    var verifyCode: String? = null

    private val countryList = ArrayList<PhoneCountry>()

    /**
     * While true, updateVerifyCodeButton keeps the code button disabled whatever enable it is
     * given. It is set true after a successful request and false on cancel or on a phone edit.
     */
    private var countingDown: Boolean = false

    var phoneNumber: String? = null

    /**
     * Registered as a field so it exists before the fragment is created, as
     * registerForActivityResult requires.
     */
    private val selectCountryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                (it.data?.getParcelableExtra<PhoneCountry>("select_country_data"))
                    ?.let(::applyCountry)
            }
        }

    private val countDownTimer: SimpleCountDownTimer =
        object : SimpleCountDownTimer() {
            override fun onStart() {}

            override fun onTick(countDownInterval: Long, millisUntilFinished: Long) {
                // Skips the update once detached, since the binding may no longer be usable.
                if (!isAdded) {
                    return
                }
                // For example, 59000 ms left shows as 59 seconds. When the count reaches zero,
                // cancel() triggers onCancel, which resets the button.
                updateCountDownText(millisUntilFinished / 1000)
                if (millisUntilFinished == 0L) {
                    cancel()
                }
            }

            override fun onCancel() {
                // This path also runs when the phone watcher cancels the timer, and it unlocks the
                // code button again.
                if (isAlive() && isAdded) {
                    countingDown = false;
                    updateVerifyCodeButton(true);
                }
            }

            override fun onFinish() {}
        };

    private val phoneNumberWatcher: TextWatcher =
        object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A new number can request a code at once. Because countingDown is already false,
                // updateCountDownText(0) restores the plain label.
                countingDown = false
                if (!countDownTimer.isCancelled) {
                    countDownTimer.cancel()
                }

                phoneNumber = s?.toString()?.trim()
                updateCountDownText(0L)
                updateVerifyCodeButton(!phoneNumber.isNullOrEmpty())
                updateButtonState()
            }
        }

    private val verifyCodeWatcher: TextWatcher =
        object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                verifyCode = s?.toString()?.trim()
                // The clear icon follows the code text, so clearing the field hides it again.
                mBinding.verifyCodeClearIv.visibility =
                    if (verifyCode.isNullOrEmpty()) View.GONE else View.VISIBLE
                updateButtonState()
            }
        }

    private val phoneFocusListener =
        View.OnFocusChangeListener { v, hasFocus ->
            if (isAlive() && hasFocus) {
                mBinding.verifyCodeClearIv.visibility = View.GONE
                if (!mBinding.phoneNumberInput.text.isNullOrEmpty()) {
                    mBinding.phoneNumberClearIv.visibility = View.VISIBLE
                }
            }
        }

    private val verifyCodeFocusListener =
        View.OnFocusChangeListener { v, hasFocus ->
            if (isAlive() && hasFocus) {
                mBinding.phoneNumberClearIv.visibility = View.GONE
                if (!mBinding.verifyCodeInput.text.isNullOrEmpty()) {
                    mBinding.verifyCodeClearIv.visibility = View.VISIBLE
                }
            }
        }

    override fun needSupportActionBar(): Boolean {
        return true
    }

    override fun initOnCreateView() {
        super.initOnCreateView()

        mBinding.selectCountryLayout.setOnClickListener(this)
        mBinding.verifyCodeGetBtn.setOnClickListener(this)
        mBinding.continueBtn.setOnClickListener(this)
        mBinding.phoneNumberClearIv.setOnClickListener(this)
        mBinding.verifyCodeClearIv.setOnClickListener(this)
        mBinding.phoneNumberInput.addTextChangedListener(phoneNumberWatcher)
        // Caps the code at four characters.
        mBinding.verifyCodeInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
        mBinding.verifyCodeInput.addTextChangedListener(verifyCodeWatcher)
        mBinding.phoneNumberInput.onFocusChangeListener = phoneFocusListener
        mBinding.verifyCodeInput.onFocusChangeListener = verifyCodeFocusListener

        // Starts disabled, because the phone field is empty until the user types.
        updateVerifyCodeButton(false)
        initViewModel()
    }

    override fun loadData() {
        // For other biz types no list is fetched, so countryList stays empty and phonePrefix stays
        // null until a country is picked.
        if (!PhoneRepository.isBindType(bizType)) {
            return
        }
        viewModel.getPhoneCountryList()
    }

    private fun initViewModel() {
        viewModel.countryList.observe(viewLifecycleOwner) {
            // The pair's second is the full list, which replaces the old one, and its first is the
            // country applied as the default.
            countryList.clear()
            it?.second?.let(countryList::addAll)
            it?.first?.let(::applyCountry)
        }

        viewModel.verifyCode.observe(viewLifecycleOwner) {
            // The triple's first is the success flag and its third is a message, which is toasted
            // in both cases. On failure the button disabled by requestVerifyCode is enabled again.
            if (it?.first == true) {
                countingDown = true
                startCountDown()
                mBinding.verifyCodeInput.requestFocus()
            } else {
                updateVerifyCodeButton(true)
            }
            Toaster.show(it?.third)
        }
    }

    fun requestVerifyCode() {
        // Returns without effect when the field is empty.
        if (TextUtils.isEmpty(mBinding.phoneNumberInput.text.toString())) {
            return
        }
        // Disabled before the request so repeated taps cannot send duplicates while it is pending.
        updateVerifyCodeButton(false)
        viewModel.getVerifyCode(mBinding.phoneNumberInput.text.toString().trim(), phonePrefix, bizType)
    }

    abstract fun onSubmit()

    fun updateButtonState() {
        // Reads the trimmed values stored by the two watchers, not the raw field text.
        val enable = !TextUtils.isEmpty(verifyCode) && !TextUtils.isEmpty(phoneNumber)
        mBinding.continueBtn.also {
            it.isEnabled = enable
            it.isSelected = enable
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.select_country_layout -> {
                SelectCountryActivity.start(activity, selectCountryLauncher, countryList)
            }
            R.id.verify_code_get_btn -> {
                requestVerifyCode()
            }
            R.id.continue_btn -> {
                // Hides the keyboard before the subclass handles submission.
                activity?.let { KeyboardUtils.hideSoftInput(it) }
                onSubmit()
            }
            R.id.verify_code_clear_iv -> {
                // Clearing the text fires the watcher, which updates the stored value, the icon
                // and the button state.
                mBinding.verifyCodeInput.setText("")
            }
            R.id.phone_number_clear_iv -> {
                mBinding.phoneNumberInput.setText("")
            }
        }
    }

    override fun onDestroyView() {
        // Listeners are removed before super.onDestroyView while the binding is still reachable,
        // and the timer is released afterwards.
        mBinding.phoneNumberInput.removeTextChangedListener(phoneNumberWatcher)
        mBinding.phoneNumberInput.setOnKeyListener(null)
        mBinding.phoneNumberInput.onFocusChangeListener = null
        mBinding.verifyCodeInput.removeTextChangedListener(verifyCodeWatcher)
        mBinding.verifyCodeInput.setOnKeyListener(null)
        mBinding.verifyCodeInput.onFocusChangeListener = null
        super.onDestroyView()
        countDownTimer.release()
    }

    private fun startCountDown() {
        // 60 秒倒计时
        countDownTimer.countDownInterval = 1 * 1000
        // A 60000 ms countdown with 1000 ms ticks, so the label counts down whole seconds.
        countDownTimer.countDownTime = 60 * 1000
        countDownTimer.start()
    }

    fun updateVerifyCodeButton(enable: Boolean) {
        mBinding.verifyCodeGetBtn.also {
            // The button is on only when no countdown runs and enable is true.
            it.isEnabled = !countingDown && enable
            it.isSelected = !countingDown && enable
        }
        mBinding.phoneNumberClearIv.also {
            // The phone clear icon follows enable alone, ignoring countingDown. For example,
            // during a countdown with enable true the button stays disabled but the icon is
            // visible.
            it.visibility = if (enable == false) View.GONE else View.VISIBLE
        }
    }

    fun applyCountry(country: PhoneCountry) {
        // Stores the prefix sent with later code requests, then formats the label and loads the
        // flag image.
        phonePrefix = country.phonePrefix
        mBinding.phonePrefixText.text = String.format(UIUtil.getString(R.string.text_phone_prefix), phonePrefix)
        ImgLoadUtil.loadIntoViewNone(context, mBinding.countryFlagImage, country.countryIcon)
    }

    private fun updateCountDownText(second: Long) {
        var text = UIUtil.getString(R.string.text_obtain)
        // Seconds are shown only while counting and above zero. Otherwise the label reverts to the
        // plain text.
        if (countingDown && second > 0) {
            text = String.format(UIUtil.getString(R.string.text_obtain_second), second)
        }
        mBinding.verifyCodeGetBtn.text = text
    }

    companion object
}
