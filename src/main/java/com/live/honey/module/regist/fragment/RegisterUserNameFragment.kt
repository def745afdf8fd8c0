/*
 * Registration step where the user enters a user name. Each edit goes through the text watcher
 * into updateUserName, which stores the whitespace-collapsed text in userName and enables the Next
 * button only while it is non-empty. Pressing Next rejects high-risk characters locally, then asks
 * the server to validate the name. On success the name, with special characters stripped, is
 * handed to callBack.
 */
package com.live.honey.module.regist.fragment

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import com.elmelin.hiui.filter.collapseWhitespace
import com.elmelin.hiui.linkmovement.TextOffsetSkipChecker
import com.live.honey.R
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.bean.EmptyResult
import com.live.honey.databinding.FragmentUsernameBinding
import com.live.honey.module.regist.api.ValidateTextRequest
import com.live.honey.module.regist.callback.RegisterCallBack
import com.live.honey.util.UIUtil
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.toast.Toaster
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

class RegisterUserNameFragment : KtxLazyFragment<FragmentUsernameBinding>(FragmentUsernameBinding::inflate), View.OnClickListener {

    /**
     * Set by the host; while null, a successful validation leads nowhere.
     */
    var callBack: RegisterCallBack? = null
    /**
     * A value set before loadData only drives the button state; it is not written into the edit
     * field.
     */
    var userName: String = ""

    /**
     * Kept as one instance so that onDestroyView removes the same watcher it added.
     */
    private val textWatcher = UserNameTextWatcher()

    companion object {
        private const val MAX_USERNAME_LENGTH = 20
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        mBinding.registerUsernameNextBtn.setOnClickListener(this)
        // Caps the raw input at 20 characters, so the toast in afterTextChanged fires at that cap.
        mBinding.registerUsernameEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_USERNAME_LENGTH))
        mBinding.registerUsernameEdit.addTextChangedListener(textWatcher)

    }

    override fun loadData() {
        KeyboardUtil.showKeyboard(mBinding.registerUsernameEdit)
        updateUserName(userName)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.registerUsernameNextBtn -> {
                // When this flags the name, no request is sent.
                if (TextOffsetSkipChecker.instance.containsHighRiskChars(userName)) {
                    Toaster.show(R.string.text_inappropriate_words)
                    return
                }
                KeyboardUtil.hideKeyboard(mBinding.registerUsernameEdit)

                ValidateTextRequest(userName).execute(object : RequestCallback<EmptyResult>() {
                    override fun onError(errorCode: Int, em: String) {
                        super.onError(errorCode, em)
                    }

                    override fun onSuccess(code: Int, result: EmptyResult?) {
                        super.onSuccess(code, result)
                        // The name passed on can differ from the one the server validated, because
                        // special characters are stripped only here.
                        callBack?.onNext(Pair(UIUtil.stripSpecialChars(userName), null))
                    }
                })
            }
        }
    }

    override fun onDestroyView() {
        // Removed before super so the watcher does not outlive this view's binding.
        mBinding.registerUsernameEdit.removeTextChangedListener(textWatcher)
        super.onDestroyView()
    }

    private fun updateUserName(sequence: CharSequence?) {
        // orEmpty turns a null result from collapseWhitespace into an empty name.
        userName = collapseWhitespace(sequence.toString()).orEmpty()
        mBinding.registerUsernameNextBtn.isSelected = userName.isNotEmpty()
        mBinding.registerUsernameNextBtn.isEnabled = mBinding.registerUsernameNextBtn.isSelected
    }

    @Suppress("UNCHECKED_CAST")
    private inner class UserNameTextWatcher : TextWatcher {
        // Callbacks this watcher does not need go to a proxy that does nothing
        private val delegate: TextWatcher =
            Proxy.newProxyInstance(
                TextWatcher::class.java.classLoader,
                arrayOf(TextWatcher::class.java),
                NoOpInvocationHandler
            ) as TextWatcher

        override fun beforeTextChanged(
            sequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            delegate.beforeTextChanged(sequence, start, count, after)
        }

        override fun onTextChanged(
            sequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            delegate.onTextChanged(sequence, start, before, count)
        }

        override fun afterTextChanged(editable: Editable?) {
            updateUserName(editable)
            // The trim drops every character up to and including the space. For example, 20
            // letters give 20 and show the toast. Nineteen letters plus a trailing space give 19,
            // so no toast.
            if ((editable?.toString()?.trim { it <= ' ' }?.length ?: 0) >= MAX_USERNAME_LENGTH){
                Toaster.show(R.string.text_register_username_tips_max_length)
            }
        }

    }

    /**
     * Returns Unit for every call; it is only reached through the void TextWatcher callbacks.
     */
    private object NoOpInvocationHandler : InvocationHandler {
        override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?) {}
    }
}
