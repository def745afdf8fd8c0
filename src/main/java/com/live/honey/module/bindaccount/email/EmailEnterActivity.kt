/*
 * Collects an email address, plus a password when logging in by password, and then either requests
 * a verification code or logs in directly, depending on the "type" extra. Text watchers copy each
 * field into the email and password properties and decide whether the continue button is enabled.
 * onClick validates the input and calls the view model; its LiveData results then open the
 * code-entry screen or close this one. Event-bus subscribers, registered in initOnCreate and
 * unregistered in onDestroy, finish the screen when login, password, bind or channel events
 * arrive, and a popup offers the device's "com.google" account names to fill in the email.
 */
package com.live.honey.module.bindaccount.email

import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.lanritia.eventext.NotifyDispatcher
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.base.ktx.KtxToolbarActivity
import com.live.honey.bean.LoginBean
import com.live.honey.databinding.ActivityEmailEnterBinding
import com.live.honey.live.bean.ChatOperateData
import com.live.honey.live.component.SCREEN_WIDTH
import com.live.honey.module.bindaccount.AccountBindViewModelFactory
import com.live.honey.module.bindaccount.EnterEmailVerifyCodeActivity
import com.live.honey.module.bindaccount.email.viewmodel.EmailBindViewModel
import com.live.honey.module.bindaccount.event.AccountBindStatus
import com.live.honey.module.bindaccount.event.PasswordSetResult
import com.live.honey.module.login.LoginReport
import com.live.honey.module.login.dialog.LoginDialog
import com.live.honey.module.login.event.LoginChannelEvent
import com.live.honey.module.message.panel.ListPanel
import com.live.honey.module.message.panel.ListPanelListener
import com.live.honey.module.message.panel.ListPanelView
import com.live.honey.util.UIUtil
import com.live.honey.view.HoneyBubblePopupWindow
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

class EmailEnterActivity : KtxToolbarActivity<ActivityEmailEnterBinding>(), View.OnClickListener {

    companion object {

        @JvmStatic
        fun start(context: Context?, type: Int, showOtherLoginChannel: Boolean? = false) {
            if (context == null) {
                return
            }
            val intent = Intent(context, EmailEnterActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("show_other_login_channel", showOtherLoginChannel)
            context.startActivity(intent)
        }
    }

    // 1 = email login, 2 = email bind
    private var entryType = 0
    /**
     * Mirrors the text of emailEditTv through emailWatcher, and stays null until the first edit.
     */
    private var email: String? = null
    private var password: String? = null
    // 1 = password login, 2 = verification code login
    private var loginMode = 1
    private var listPanel: ListPanel? = null
    /**
     * Built by AccountBindViewModelFactory; verifyCode and loginResult are observed in
     * observeViewModel.
     */
    private val viewModel: EmailBindViewModel by viewModels { AccountBindViewModelFactory() }

    /**
     * Lazy, so the AccountManager is fetched only when showAccountPanel first runs.
     */
    private val accountManager by lazy {
        AccountManager.get(this)
    }
    private var showOtherLoginChannel: Boolean = false

    override fun getViewBinding(): ActivityEmailEnterBinding {
        return ActivityEmailEnterBinding.inflate(layoutInflater)
    }

    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        // A missing extra gives 0, which matches neither branch of updateTypeViews, so the layout
        // keeps its inflated defaults.
        entryType = intent.getIntExtra("type", 0)
        showOtherLoginChannel = intent.getBooleanExtra("show_other_login_channel", false)
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        super.initOnCreate(savedInstanceState)
        BaseEventSubscriber.register(this)
        mBinding.emailEditTv.addTextChangedListener(emailWatcher)
        mBinding.passwordEditText.addTextChangedListener(passwordWatcher)
        mBinding.emailEditTv.onFocusChangeListener = emailFocusListener
        mBinding.passwordEditText.onFocusChangeListener = passwordFocusListener
        mBinding.emailEditTv.setOnClickListener(this)
        mBinding.emailClearIv.setOnClickListener(this)
        mBinding.passwordClearIv.setOnClickListener(this)
        mBinding.continueBtn.setOnClickListener(this)
        mBinding.switchLoginTypeLl.setOnClickListener(this)
        mBinding.otherLoginView.setOnClickListener(this)
        updateTypeViews()
        observeViewModel()
        // The 200 ms delay can outlive the activity, so isAlive is checked before the panel is
        // shown.
        mBinding.emailEditTv.postDelayed({
            if (isAlive) {
                showAccountPanel()
            }
        }, 200L)
    }

    private fun updateTypeViews() {
        when (entryType) {
            2 -> {
                mBinding.emailEnterTitleText.text = UIUtil.getString(R.string.text_email_bind_title)
                mBinding.emailEnterDescText.text = UIUtil.getString(R.string.text_email_bind_desc)
                mBinding.continueBtn.text = UIUtil.getString(R.string.text_continue)
                mBinding.passwordLayout.visibility = View.GONE
                mBinding.switchLoginTypeLl.visibility = View.GONE
            }

            1 -> {
                mBinding.emailEnterTitleText.text = UIUtil.getString(R.string.text_email_login_title)
                mBinding.emailEnterDescText.text = UIUtil.getString(R.string.text_email_login_desc)
                mBinding.switchLoginTypeLl.visibility = View.VISIBLE
                updateSwitchViews()
                if (showOtherLoginChannel) {
                    mBinding.otherLoginView.visibility = View.VISIBLE
                } else {
                    mBinding.otherLoginView.visibility = View.GONE
                }
            }
        }
    }

    private fun observeViewModel() {
        // The result is a triple: first is the success flag and third is the message. The message
        // is toasted and the button re-enabled whether or not the request succeeded.
        viewModel.verifyCode.observe(this) { result ->
            val success = result.first
            val message = result.third
            if (success && !TextUtils.isEmpty(email)) {
                // This local copy shadows the property, giving a non-null value to pass even if
                // the property changes.
                val email = email ?: return@observe
                EnterEmailVerifyCodeActivity.start(this@EmailEnterActivity, entryType, email)
            }
            setContinueEnabled(true)
            Toaster.show(message)
        }
        // A null loginBean means no login, so only the loading indicator is cleared and the button
        // re-enabled; a non-null one is dispatched and the screen finishes.
        viewModel.loginResult.observe(this) { loginBean ->
            hideLoading()
            if (loginBean != null) {
                LoginReport.reportLoginAuthSuccess(8, 1)
                NotifyDispatcher.dispatchObject(loginBean)
                finish()
            }
            setContinueEnabled(true)
        }
    }

    /**
     * The dynamic proxy's handler returns null for every call, so beforeTextChanged and
     * onTextChanged, which both return void, become no-ops and only afterTextChanged needs a body.
     */
    private val emailWatcher: TextWatcher = object : TextWatcher by (Proxy.newProxyInstance(
        TextWatcher::class.java.classLoader,
        arrayOf(TextWatcher::class.java),
        InvocationHandler { _, _, _ -> }
    ) as TextWatcher) {
        override fun afterTextChanged(editable: Editable?) {
            email = editable.toString()
            mBinding.emailClearIv.visibility = if (email.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Every edit re-checks the button, so clearing the field through setText("") disables
            // it again.
            updateContinueButton()
        }
    }

    private val passwordWatcher: TextWatcher = object : TextWatcher by (Proxy.newProxyInstance(
        TextWatcher::class.java.classLoader,
        arrayOf(TextWatcher::class.java),
        InvocationHandler { _, _, _ -> }
    ) as TextWatcher) {
        override fun afterTextChanged(editable: Editable?) {
            password = editable.toString()
            mBinding.passwordClearIv.visibility = if (password.isNullOrEmpty()) View.GONE else View.VISIBLE
            updateContinueButton()
        }
    }

    fun updateContinueButton() {
        val hasEmail = !email.isNullOrEmpty()
        if (entryType == 1 && loginMode == 1) {
            setContinueEnabled(hasEmail && !password.isNullOrEmpty())
        } else {
            setContinueEnabled(hasEmail)
        }
    }

    /**
     * Both flags are set together so the enabled and selected states of the button never differ.
     */
    fun setContinueEnabled(enabled: Boolean) {
        mBinding.continueBtn.isEnabled = enabled
        mBinding.continueBtn.isSelected = enabled
    }

    /**
     * Focusing one field hides the other field's clear icon, so at most one clear icon shows after
     * a focus change.
     */
    private val emailFocusListener: View.OnFocusChangeListener =
        View.OnFocusChangeListener { _, hasFocus ->
            if (isAlive && hasFocus) {
                mBinding.passwordClearIv.visibility = View.GONE
                if (mBinding.emailEditTv.text?.isNotEmpty() ?: false) {
                    mBinding.emailClearIv.visibility = View.VISIBLE
                }
            }
        }

    private val passwordFocusListener: View.OnFocusChangeListener =
        View.OnFocusChangeListener { _, hasFocus ->
            if (isAlive && hasFocus) {
                mBinding.emailClearIv.visibility = View.GONE
                if (mBinding.passwordEditText.text?.isNotEmpty() ?: false) {
                    mBinding.passwordClearIv.visibility = View.VISIBLE
                }
            }
        }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.email_clear_iv -> {
                // Setting empty text fires emailWatcher, which nulls out nothing but sets email to
                // "", hides the icon and updates the button.
                mBinding.emailEditTv.setText("")
            }

            R.id.password_clear_iv -> {
                mBinding.passwordEditText.setText("")
            }

            R.id.email_edit_tv -> {
                // Tapping the field reopens the account panel only while it is empty;
                // showAccountPanel itself ignores the tap if the panel is already open.
                if (TextUtils.isEmpty(email)) {
                    showAccountPanel()
                }
            }

            R.id.continue_btn -> {
                // An address that fails RegexUtils.isEmail stops here with a toast, so the button
                // stays enabled and no request is sent.
                val emailInput = email.orEmpty()
                if (!RegexUtils.isEmail(emailInput)) {
                    Toaster.show(UIUtil.getString(R.string.text_email_error))
                    return
                }
                KeyboardUtils.hideSoftInput(this)
                when (entryType) {
                    2 -> {
                        viewModel.requestVerifyCode(email, entryType, 1)
                    }
                    1 -> {
                        if (loginMode == 1) {
                            // Only password login shows loading; the loginResult observer hides
                            // it. A code request is instead signalled through the verifyCode
                            // toast.
                            showLoading()
                            // The password is read straight from the edit text rather than from
                            // the password property.
                            viewModel.emailLogin(email, null, mBinding.passwordEditText.text.toString())
                        } else if (loginMode == 2) {
                            viewModel.requestVerifyCode(email, entryType, 1)
                        }
                    }
                }
                // The button stays disabled until one of the observers re-enables it, so another
                // tap cannot send a second request while one is pending.
                setContinueEnabled(false)
            }

            R.id.switch_login_type_ll -> {
                // Toggles between 1 (password) and 2 (verification code).
                loginMode = if (loginMode == 1) {
                    2
                } else {
                    1
                }
                // Order matters: updateSwitchViews clears the password in mode 2, which fires
                // passwordWatcher, and only then does updateContinueButton apply the rule for the
                // new mode.
                updateSwitchViews()
                updateContinueButton()
            }

            R.id.other_login_view -> {
                LoginDialog().apply {
                    this.restricted = true
                }.show(this)
            }
        }
    }

    fun updateSwitchViews() {
        when (loginMode) {
            1 -> {
                mBinding.passwordLayout.visibility = View.VISIBLE
                mBinding.switchLoginTypeText.text = UIUtil.getString(R.string.text_switch_email_login)
                mBinding.continueBtn.text = UIUtil.getString(R.string.text_submit)
            }

            2 -> {
                mBinding.passwordLayout.visibility = View.GONE
                mBinding.switchLoginTypeText.text = UIUtil.getString(R.string.text_switch_password_login)
                // Clearing here means that switching back to password login always starts with an
                // empty password field.
                mBinding.passwordEditText.setText("")
                mBinding.continueBtn.text = UIUtil.getString(R.string.text_continue)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the verification code screen, and again
        // checks isAlive after the delay.
        mBinding.emailEditTv.postDelayed({
            if (isAlive) {
                KeyboardUtils.showSoftInput(mBinding.emailEditTv)
            }
        }, 200L)
    }

    /**
     * Fills the email field with the picked account name, moves the cursor to its end, then
     * dismisses the panel and drops the reference so the next showAccountPanel builds a new one.
     */
    private val panelListener: ListPanelListener = object : ListPanelListener {
        override fun onOperateClick(data: ChatOperateData?) {
            mBinding.emailEditTv.setText(data?.content)
            mBinding.emailEditTv.setSelection(mBinding.emailEditTv.length())
            listPanel?.takeIf { it.isShowing() }?.dismiss()
            listPanel = null
        }
    }

    fun showAccountPanel() {
        // An open panel is left as it is, so repeated taps do not stack popups.
        if (listPanel?.isShowing() == true) {
            return
        }
        val menuDataList = arrayListOf<ChatOperateData>()
        // Only accounts of type "com.google" are listed, by name; with none, no panel is built and
        // listPanel is left unchanged.
        val accounts = accountManager.getAccountsByType("com.google")
        for (account in accounts) {
            menuDataList.add(ChatOperateData().apply {
                this.content = account.name
            })
        }
        if (menuDataList.isEmpty()) {
            return
        }
        val listPanelView = ListPanelView(this).apply {
            setupList(menuDataList, 1, panelListener, SCREEN_WIDTH - UIUtil.dpToPx(24), ViewGroup.LayoutParams.WRAP_CONTENT, UIUtil.dpToPx(186), UIUtil.dpToPx(44), R.color.color_73747a)
        }
        // Anchored below emailLayout; the dismiss listener releases the list view however the
        // popup closes.
        listPanel = ListPanel(this).setAnchorView(mBinding.emailLayout)
            .setContentView(listPanelView)
            .setPosition(HoneyBubblePopupWindow.Position.BOTTOM)
            .setBubbleMargins(UIUtil.dpToPx(8), UIUtil.dpToPx(8), UIUtil.dpToPx(8), UIUtil.dpToPx(8))
            .setVerticalOffset(0)
            .setHorizontalOffset(0)
            .setCornerRadius(8)
            .setHeight(SCREEN_WIDTH - UIUtil.dpToPx(24))
            .setShadowColor(R.color.color_00000026)
            .setDismissListener {
                listPanelView.release()
            }.buildPopup().show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLoginResult(loginBean: LoginBean?) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPasswordSetResult(result: PasswordSetResult?) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventAccountBindStatus(statusEvent: AccountBindStatus) {
        // Only a bind status with type 8 and operateType 2 closes the screen; every other status
        // is ignored.
        if (statusEvent.type == 8 && statusEvent.operateType == 2) {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLoginChannel(event: LoginChannelEvent) {
        finish()
    }

    override fun onDestroy() {
        // Listeners are detached before super.onDestroy so no watcher or focus callback touches
        // the binding during teardown, and the panel is released and dropped.
        mBinding.emailEditTv.removeTextChangedListener(emailWatcher)
        mBinding.passwordEditText.removeTextChangedListener(passwordWatcher)
        mBinding.emailEditTv.onFocusChangeListener = null
        mBinding.passwordEditText.onFocusChangeListener = null
        listPanel?.release()
        listPanel = null
        super.onDestroy()
        // Unregistering comes last, after super.onDestroy, which completes the register call made
        // in initOnCreate.
        BaseEventSubscriber.unregister(this)
    }
}
