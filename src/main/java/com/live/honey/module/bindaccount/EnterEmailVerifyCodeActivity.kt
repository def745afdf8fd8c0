/*
 * Shows a screen where the user types an emailed verification code and then either logs in with it
 * or binds the email to the account, depending on the "type" extra passed by start. The code input
 * enables the continue button once the code is complete and stores the typed text. The button then
 * calls the view model, whose LiveData results are observed to open the next screen, publish
 * events and close this one. Resend asks for a new code, and on success a 60-second timer rewrites
 * the resend label on each tick and blocks further resends while it runs. Login-result and
 * password-set events received through the event bus also close the screen.
 */
package com.live.honey.module.bindaccount

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import com.elmelin.hiui.PasswordEditText
import com.lanritia.eventext.NotifyDispatcher
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.account.DeviceAccountManager
import com.live.honey.account.SimpleUser
import com.live.honey.base.ktx.KtxToolbarActivity
import com.live.honey.bean.LoginBean
import com.live.honey.databinding.ActivityEnterEmailVerifyCodeBinding
import com.live.honey.module.bindaccount.email.viewmodel.EmailBindViewModel
import com.live.honey.module.bindaccount.event.AccountBindStatus
import com.live.honey.module.bindaccount.event.PasswordSetResult
import com.live.honey.module.login.LoginReport
import com.live.honey.util.UIUtil
import com.live.honey.util.text.BidiFormatter
import com.live.honey.util.timer.SimpleCountDownTimer
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.KeyboardUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EnterEmailVerifyCodeActivity : KtxToolbarActivity<ActivityEnterEmailVerifyCodeBinding>(),
    View.OnClickListener {

    /**
     * Read from the intent before onCreate. 1 means login, 2 means bind, and any other value makes
     * the continue button do nothing.
     */
    private var verifyType = 0
    private var email: String? = null
    private var verifyCode: String? = null
    /**
     * Set by the timer callbacks. While it is true, taps on the resend label send no request.
     */
    private var countingDown = false

    private val viewModel by viewModels<EmailBindViewModel>(factoryProducer = { AccountBindViewModelFactory() })

    /**
     * isComplete drives both the enabled and selected state, so a partial code keeps the button
     * off. The latest text is stored even when incomplete.
     */
    private val textChangeListener = PasswordEditText.OnTextChangeListener { text, isComplete ->
        mBinding.continueButton.isEnabled = isComplete
        mBinding.continueButton.isSelected = isComplete
        verifyCode = text
    }

    private val countDownTimer = object : SimpleCountDownTimer() {
        override fun onStart() {
            countingDown = true
        }

        override fun onCancel() {
            countingDown = false
        }

        // Seconds come from integer division, so 59999 ms shows 59. At 0 the label falls back to
        // the plain resend text, and the timer is cancelled, which clears countingDown.
        override fun onTick(countDownInterval: Long, millisUntilFinished: Long) {
            updateResendButton(millisUntilFinished / 1000)
            if (millisUntilFinished == 0L) {
                cancel()
            }
        }

        override fun onFinish() {
            countingDown = false
        }
    }

    /**
     * Runs before onCreate so verifyType and email are set before the description and click
     * handlers use them.
     */
    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        verifyType = intent.getIntExtra("type", 0)
        email = intent.getStringExtra("email")
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        super.initOnCreate(savedInstanceState)
        // Registers the two @Subscribe handlers below. onDestroy unregisters them.
        BaseEventSubscriber.register(this)
        mBinding.verifyCodeEditText.setOnTextChangeListener(this.textChangeListener)
        mBinding.continueButton.setOnClickListener(this)
        mBinding.verifyCodeResendText.setOnClickListener(this)

        initDescription()
        observeViewModel()
    }

    private fun initDescription() {
        val descriptionText = UIUtil.getString(R.string.text_email_enter_verify_code_desc)
        val builder = SpannableStringBuilder(descriptionText)
        // A null email becomes an empty highlighted span. Bidi wrapping keeps the address in its
        // own direction when it is placed inside right-to-left text.
        val emailSpan = SpannableString(BidiFormatter.wrapWithDefaultFormatter(email.orEmpty()))
        emailSpan.setSpan(
            ForegroundColorSpan(Color.parseColor("#3462ff")),
            0,
            emailSpan.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Replace the "%s" placeholder with the highlighted email
        val cursorIndex = builder.toString().indexOf("%s")
        // Replacing two characters removes exactly the "%s" token, and the inserted span carries
        // its colour into the final text.
        builder.replace(cursorIndex, cursorIndex + 2, emailSpan)
        mBinding.verifyCodeDescText.text = builder

        // Zero seconds shows the plain resend label before any countdown has run.
        updateResendButton(0)
    }

    private fun observeViewModel() {
        // An empty or null email is ignored. Otherwise the next screen depends on whether the user
        // already has a password, then the new email is stored, the bind status is dispatched and
        // quick-account info is refreshed before this screen closes.
        this.viewModel.email.observe(this) {
            if (!TextUtils.isEmpty(it)) {
                if (SimpleUser.hasPassword()) {
                    AccountBindStatusActivity.start(
                        this,
                        "",
                        8
                    )
                } else {
                    AccountPasswordSettingActivity.start(this, "bind_email")
                }
                SimpleUser.setEmail(it)
                NotifyDispatcher.dispatchEvent(
                    AccountBindStatus(
                        8,
                        2
                    )
                )
                DeviceAccountManager.instance.refreshQuickAccountBindInfo()
                finish()
            }
        }

        // Loading is hidden for every result, including null, so a failed login leaves the user on
        // this screen.
        this.viewModel.loginResult.observe(this) {
            this.hideLoading()
            if (it != null) {
                LoginReport.reportLoginAuthSuccess(
                    8,
                    2
                )
                NotifyDispatcher.dispatchObject(it)
                finish()
            }
        }

        // The triple's first value marks success, and its third is always shown as a toast. The
        // countdown starts only on success with a non-empty email.
        this.viewModel.verifyCode.observe(this) {
            if (it.first && !TextUtils.isEmpty(email)) {
                startCountDown()
            }
            Toaster.show(it.third)
        }
    }

    override fun getViewBinding(): ActivityEnterEmailVerifyCodeBinding {
        return ActivityEnterEmailVerifyCodeBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Loading is shown only for login; the bind path shows no loading indicator here.
            R.id.continue_btn -> {
                KeyboardUtils.hideSoftInput(mBinding.verifyCodeEditText)
                if (verifyType == 1) {
                    showLoading()
                    viewModel.emailLogin(this.email, verifyCode, null)
                } else if (verifyType == 2) {
                    viewModel.bindEmail(this.email, verifyCode)
                }
            }

            R.id.email_verify_code_resend_tv -> {
                // Taps during a running countdown are dropped, so at most one request starts per
                // 60-second window once a send has succeeded.
                if (!countingDown) {
                    viewModel.requestVerifyCode(
                        this.email, this.verifyType,
                        2
                    )
                }
            }
        }
    }

    /**
     * Clearing the listener and releasing the timer stops callbacks that would otherwise touch the
     * binding after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.verifyCodeEditText.setOnTextChangeListener(null)
        countDownTimer.release()

        BaseEventSubscriber.unregister(this)
    }

    /**
     * Any login result, including null, closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLoginResult(loginBean: LoginBean?) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPasswordSetResult(result: PasswordSetResult?) {
        finish()
    }

    private fun updateResendButton(countDownSecond: Long) {
        val content =
            UIUtil.getString(R.string.text_email_get_verify_code_resend)
        // Positive seconds use the countdown format string; zero or negative shows the plain
        // resend text.
        val countdown = if (countDownSecond > 0L) {
            String.format(
                UIUtil.getString(R.string.text_email_get_verify_code_countdown),
                countDownSecond
            )
        } else {
            content
        }
        mBinding.verifyCodeResendText.text = countdown
    }

    /**
     * Interval and total are set before every start, giving one-second ticks over 60 seconds.
     */
    private fun startCountDown() {
        this.countDownTimer.countDownInterval = 1000L
        this.countDownTimer.countDownTime = 60 * 1000L
        this.countDownTimer.start()
    }

    override fun onResume() {
        super.onResume()
        // The delay lets the view settle before the keyboard is requested. The isAlive check skips
        // the request if the activity has gone away during the 200 ms.
        mBinding.verifyCodeEditText.postDelayed({
            if (this.isAlive) {
                KeyboardUtils.showSoftInput(this.mBinding.verifyCodeEditText)
            }
        }, 200L)
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, type: Int, email: String?) {
            if (context != null) {
                val intent = Intent(context, EnterEmailVerifyCodeActivity::class.java)
                intent.putExtra("type", type)
                intent.putExtra("email", email)
                context.startActivity(intent)
            }
        }
    }
}
