/*
 * Lets the user set a login password by typing it twice, then submits it through
 * AccountBindViewModel. When the view model publishes the saved value, the screen reacts to it.
 * Text watchers keep each field's clear icon in step with its contents and enable the continue
 * button only when both fields hold text. Focus listeners show the clear icon of the focused field
 * and hide the other one. The "from" extra, read before onCreate, decides which status screen
 * opens after success; listeners are attached in initOnCreate and detached in onDestroy.
 */
package com.live.honey.module.bindaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider

import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.ktx.KtxBaseActivity
import com.live.honey.databinding.ActivityAccountPasswordSettingBinding
import com.live.honey.module.bindaccount.event.PasswordSetResult
import com.live.honey.module.bindaccount.viewmodel.AccountBindViewModel
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.RegexUtils

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

class AccountPasswordSettingActivity : KtxBaseActivity<ActivityAccountPasswordSettingBinding>(), View.OnClickListener {

    /**
     * Holds the trimmed text of the two inputs, which are compared and validated on continue. A
     * null value counts as empty when the button state is worked out.
     */
    private var password: String? = null
    private var confirmPassword: String? = null
    /**
     * Holds the caller tag from the "from" intent extra. Only "bind_phone" and "bind_email" open a
     * status screen after success.
     */
    private var from: String? = null

    /**
     * Created lazily through AccountBindViewModelFactory, which builds it with a new
     * BindAccountRepository.
     */
    private val viewModel: AccountBindViewModel by viewModels { createViewModelFactory() }

    // 只处理 afterTextChanged,其余回调交给空实现的代理
    private val passwordWatcher = object : TextWatcher by Proxy.newProxyInstance(
        TextWatcher::class.java.classLoader,
        arrayOf(TextWatcher::class.java),
        InvocationHandler { _, _, _ -> Unit }
    ) as TextWatcher {
        // Trimming drops leading and trailing characters at or below a space, so typing "  ab "
        // stores "ab". The clear icon shows only for non-empty text, and the continue button state
        // is then recomputed.
        override fun afterTextChanged(editable: Editable?) {
            password = editable?.toString()?.trim { it <= ' ' }
            mBinding.passwordClearIv.visibility = if (password.isNullOrEmpty()) View.GONE else View.VISIBLE
            updateSubmitState()
        }
    }

    private val confirmPasswordWatcher = object : TextWatcher by Proxy.newProxyInstance(
        TextWatcher::class.java.classLoader,
        arrayOf(TextWatcher::class.java),
        InvocationHandler { _, _, _ -> Unit }
    ) as TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            confirmPassword = editable?.toString()?.trim { it <= ' ' }
            mBinding.confirmPasswordClearIv.visibility = if (confirmPassword.isNullOrEmpty()) View.GONE else View.VISIBLE
            updateSubmitState()
        }
    }

    /**
     * Both focus listeners delegate to methods that return early once the activity is no longer
     * alive.
     */
    private val passwordFocusListener = View.OnFocusChangeListener { v, hasFocus ->
        onPasswordFocusChange(v, hasFocus)
    }

    private val confirmFocusListener = View.OnFocusChangeListener { v, hasFocus ->
        onConfirmFocusChange(v, hasFocus)
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, from: String?) {
            // Does nothing when context is null; otherwise it passes from on as the "from" extra.
            context?.let {
                val intent = Intent(context, AccountPasswordSettingActivity::class.java)
                intent.putExtra("from", from)
                context.startActivity(intent)
            }
        }
    }

    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        // Read here so that from is already set before initOnCreate runs and before any later
        // success callback uses it.
        from = intent.getStringExtra("from")
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        // Registers an enabled callback with an empty body, so a back press is consumed and the
        // screen stays open.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 拦截返回键,不做任何处理
            }
        })
        mBinding.passwordClearIv.setOnClickListener(this)
        mBinding.confirmPasswordClearIv.setOnClickListener(this)
        mBinding.continueBtn.setOnClickListener(this)

        // 设置输入框监听
        mBinding.passwordEditTv.addTextChangedListener(passwordWatcher)
        mBinding.confirmPasswordEditTv.addTextChangedListener(confirmPasswordWatcher)
        // 设置焦点监听
        mBinding.passwordEditTv.onFocusChangeListener = passwordFocusListener
        mBinding.confirmPasswordEditTv.onFocusChangeListener = confirmFocusListener

        // Called with each password value the view model publishes; onPasswordSet ignores empty
        // values.
        viewModel.password.observe(this) {
            onPasswordSet(it)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id ?: 0) {
            R.id.password_clear_iv -> {
                mBinding.passwordEditTv.setText("")
            }
            R.id.confirm_password_clear_iv -> {
                mBinding.confirmPasswordEditTv.setText("")
            }
            R.id.continue_btn -> {
                // The mismatch check runs before the format check, so two different inputs show
                // the mismatch toast even if both are invalid. The pattern accepts 6 to 20 ASCII
                // letters or digits: "abc123" passes, while "abc12" and "abc_123" fail. After a
                // submit the button is disabled, and it is enabled again only when a text change
                // triggers updateSubmitState.
                if (password != confirmPassword) {
                    Toaster.show(R.string.text_account_set_password_diff_toast)
                } else if (!RegexUtils.isMatch("^[A-Za-z0-9]{6,20}$", password)) {
                    Toaster.show(R.string.text_account_set_password_error_toast)
                } else {
                    viewModel.setLoginPassword(password)
                    setSubmitEnabled(false)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the watchers and focus listeners that initOnCreate registered.
        mBinding.passwordEditTv.removeTextChangedListener(passwordWatcher)
        mBinding.confirmPasswordEditTv.removeTextChangedListener(confirmPasswordWatcher)
        mBinding.passwordEditTv.onFocusChangeListener = null
        mBinding.confirmPasswordEditTv.onFocusChangeListener = null
    }

    override fun getViewBinding(): ActivityAccountPasswordSettingBinding =
        ActivityAccountPasswordSettingBinding.inflate(layoutInflater)


    private fun updateSubmitState() {
        // Enabled only when both trimmed values are non-empty. Whether they match and whether they
        // have the right format is checked only on the continue click.
        setSubmitEnabled(!password.isNullOrEmpty() && !confirmPassword.isNullOrEmpty())
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        mBinding.continueBtn.isEnabled = enabled
        // isSelected always takes the same value as isEnabled.
        mBinding.continueBtn.isSelected = enabled
    }

    /**
     * 创建ViewModel工厂类
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return AccountBindViewModelFactory()
    }

    /**
     * 密码输入框焦点变化监听
     */
    private fun onPasswordFocusChange(v: View?, hasFocus: Boolean) {
        // When this field gains focus, the other field's clear icon is hidden and this one's is
        // shown if it holds text. Losing focus changes nothing.
        if (!isAlive) {
            return
        }
        if (hasFocus) {
            mBinding.confirmPasswordClearIv.visibility = View.GONE
            if (!mBinding.passwordEditTv.text.isNullOrEmpty()) {
                mBinding.passwordClearIv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 确认密码输入框焦点变化监听
     */
    private fun onConfirmFocusChange(v: View?, hasFocus: Boolean) {
        // Works like the password field's handler with the roles swapped: it hides the password
        // clear icon and shows its own if this field holds text.
        if (!isAlive) {
            return
        }
        if (hasFocus) {
            mBinding.passwordClearIv.visibility = View.GONE
            if (!mBinding.confirmPasswordEditTv.text.isNullOrEmpty()) {
                mBinding.confirmPasswordClearIv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 密码设置回调
     */
    private fun onPasswordSet(it: String) {
        // For a non-empty value, it opens the status screen chosen by from, stores the password on
        // SimpleUser, dispatches PasswordSetResult, shows the success toast and finishes. A from
        // value other than the two listed skips only the status screen, and an empty value does
        // nothing at all.
        if (!TextUtils.isEmpty(it)) {
            when(from) {
                "bind_phone" -> {
                    AccountBindStatusActivity.start(this, "", 6)
                }
                "bind_email" -> {
                    AccountBindStatusActivity.start(this, "", 8)
                }
            }

            SimpleUser.setPassword(it)
            NotifyDispatcher.dispatchEvent(PasswordSetResult())
            Toaster.show(R.string.text_account_set_password_success_toast)
            finish()
        }
    }
}
