/*
 * Runs the login screen and decides where a user goes next. After the deep-link and
 * brought-to-front checks, setup goes ahead only outside a virtual environment. It then wires the
 * buttons, reads the intent, observes the view model and asks for server time. routeOnStart sends
 * a logged-in user through a config check to registration or the main page, and shows a logged-out
 * user the video with either quick-login accounts or the social buttons. Third-party logins go
 * through OtherLoginManager into viewModel.login, and a non-null login result re-runs
 * routeOnStart. The static loginInProgress flag is shared by launch, the login paths and
 * onDestroy.
 */
package com.live.honey.module.login

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.activity.viewModels

import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.task.CoroutineManager
import com.live.honey.R
import com.live.honey.account.DeviceAccountManager
import com.live.honey.account.SimpleUser
import com.live.honey.account.sdk.SDKManager
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.WindowInsetsApplier
import com.live.honey.base.ktx.KtxBaseActivity
import com.live.honey.bean.ConfigBean
import com.live.honey.bean.DeviceAccountData
import com.live.honey.bean.PersonalInfo
import com.live.honey.databinding.ActivityLoginBinding
import com.live.honey.module.ad.OpeningAdManager
import com.live.honey.module.bindaccount.email.EmailEnterActivity
import com.live.honey.module.config.ConfigUtil
import com.live.honey.module.login.dialog.LoginDialog
import com.live.honey.module.login.dialog.OtherChannelLoginDialog
import com.live.honey.module.login.listener.OnOtherLoginListener
import com.live.honey.module.login.listener.QuickLoginManagerListener
import com.live.honey.module.login.manager.ApkSecurityCheckManager
import com.live.honey.module.login.manager.LoginManager
import com.live.honey.module.login.manager.OtherLoginManager
import com.live.honey.module.login.viewmodel.LoginViewModel
import com.live.honey.module.main.MainActivity
import com.live.honey.module.main.MainLazyLoadHelper
import com.live.honey.module.me.presenter.PersonalRepository
import com.live.honey.module.phone.PhoneVerifyCodeActivity
import com.live.honey.module.regist.NewRegisterActivity
import com.live.honey.module.setting.SettingActivity
import com.live.honey.perf.TraceHelper
import com.live.honey.perf.webview.WebViewHelper
import com.live.honey.util.DateUtil
import com.live.honey.util.UIUtil
import com.live.honey.view.MaterialDialogFactory
import com.welvavik.core.api.ApiSettings
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils

import java.util.concurrent.atomic.AtomicBoolean

class LoginActivity : KtxBaseActivity<ActivityLoginBinding>(), View.OnClickListener,
        QuickLoginManagerListener {

    private val viewModel by viewModels<LoginViewModel>()
    /**
     * One-shot guard so navigateAfterLogin starts the next screen at most once, even when several
     * config callbacks or login results arrive.
     */
    private var initialized = false
    /**
     * Set in initIntentData before routing, so reportLoginAuthShow gets the milliseconds from that
     * point until the login UI is chosen.
     */
    private var startTime = 0L
    /**
     * Query parameter from the launching URI, forwarded to MainActivity or GotoHelper.
     */
    private var action: String? = null
    private var source: String? = null
    /**
     * Keeps setupPrivacyAnimation to one run, because updateLoginViews is reached from
     * setupLoginVideo, onQuickLoginEnd and onNewIntent.
     */
    private var uiSetupDone = false
    /**
     * Held so onDestroy can cancel a fade that is still running.
     */
    private var alphaAnimator: ObjectAnimator? = null
    /**
     * Settings are preloaded on an IO coroutine, the WebView is preloaded only for logged-out
     * users, and both are released in onDestroy.
     */
    private val webViewHelper by lazy {
        WebViewHelper()
    }

    companion object {
        private val loginInProgress = AtomicBoolean(false)

        /**
         * 启动登录页面
         *
         * @param context 上下文对象（不可为null）
         */
        @JvmOverloads
        @JvmStatic
        fun start(context: Context) {
            // Delegates to launch with its default empty source and ban message.
            launch(context)
        }

        /**
         * 启动登录页面
         *
         * @param context 上下文对象（不可为null）
         */
        @JvmOverloads
        @JvmStatic
        fun startWithSource(context: Context, source: String?) {
            launch(context, source)
        }

        /**
         * 启动登录流程
         *
         * @param context 上下文对象（不可为null）
         */
        @JvmOverloads
        @JvmStatic
        fun launch(context: Context, source: String? = "", banMsg: String? = "") {
            // Process-wide guard: while set, further launch calls return without clearing the
            // login state or starting another login page. Each login path clears it again once it
            // has started, and destroying the login page clears it as well.
            if (loginInProgress.get()) return
            // The process-wide guard is set before the session is torn down.
            loginInProgress.set(true)
            // 清理登录态
            SDKManager.instance.cloudLogout()
            SimpleUser.clear()
            // A server time of 0 cannot fall on the same day as now, so the next checkLoginFlow
            // takes the config request branch instead of navigating from cache.
            LoginManager.setServerTime(0)
            // 启动登录页面
            val intent = Intent(context, LoginActivity::class.java).apply {
                // NEW_TASK lets a non-activity context start the page, and CLEAR_TASK removes the
                // existing task so the login page becomes its root, which routeOnStart's
                // isTaskRoot check relies on.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putExtra("BanMsg", source)
            }
            context.startActivity(intent)
        }
    }

    private fun initIntentData() {
        startTime = System.currentTimeMillis()
        source = intent.getStringExtra("extra_source")
        // WebView settings preloading is moved off the main thread so it doesn't delay onCreate.
        CoroutineManager.runIO {
            webViewHelper.preloadWebViewSettings(this@LoginActivity)
        }
        // Passes true for showBan, which navigateAfterLogin later copies into
        // OpeningAdManager.isAdShowing. Later calls from the login observer use false.
        routeOnStart(true)
        // showBanMessage shows nothing for a null or empty extra.
        showBanMessage(intent.getStringExtra("BanMsg"))
        reportNoticeSource()
    }

    private fun observeViewModel() {
        // Registered before the observers are attached and unregistered in onDestroy.
        viewModel.register()
        viewModel.liveData.observe(this) {
            HJLOG.debug(TAG, "loginBean = $it")
            if (it != null) {
                // A non-null result means a session now exists, so routing reaches the logged-in
                // branch and ends in navigateAfterLogin.
                routeOnStart()
                MainLazyLoadHelper.reportAppsChannelAsync()
                LoginReport.send("status_login_success")
                if (it.initialize == 2) {
                    DeviceAccountManager.refreshQuickAccountBindInfo()
                }
            } else {
                // A null result is a failed login, so the social buttons and the loading state are
                // reset for another try.
                setButtonsEnabled(true)
                hideLoading()
            }
        }
        // A null config, or one without the more-platform flag, hides the more-logins button.
        viewModel.configLiveData.observe(this) {
            if (it != null) {
                if (it.isShowMoreLoginPlatform) {
                    mBinding.otherLoginView.visibility = View.VISIBLE
                } else {
                    mBinding.otherLoginView.visibility = View.GONE
                }
            } else {
                mBinding.otherLoginView.visibility = View.GONE
            }
        }
        // Each event carries the account and an optional server message, which replaces the
        // default failure text.
        viewModel.accountErrorLiveData.observe(this) {
            showQuickLoginFailed(it.first, it.second)
        }
        viewModel.channelLiveData.observe(this) {
            loginByType(it)
        }
    }

    private fun loginByType(channelType: Int?, showDialog: Boolean? = false) {
        // Channel codes are 2 Facebook, 1 Google, 5 TikTok, 6 phone and 8 email. Any other code,
        // or null, does nothing. showDialog is only passed to the phone and email screens.
        when (channelType) {
            2 -> loginByFacebook()
            1 -> loginByGoogle()
            5 -> loginByTikTok()
            6 -> loginByPhone(showDialog)
            8 -> loginByEmail(showDialog)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.setting_view -> SettingActivity.start(this, "1")
            R.id.facebookLoginView -> loginByFacebook()
            R.id.googleLoginView -> loginByGoogle()
            R.id.tiktokLoginView -> loginByTikTok()
            R.id.other_login_view -> showMoreLoginDialog()
        }
    }

    override fun onAccountLoaded(data: DeviceAccountData) {
        // A stored session allows a speedy login with no third-party SDK. Without one, the retry
        // dialog is shown instead.
        if (!TextUtils.isEmpty(data.session)) {
            showLoading()
            viewModel.speedyLogin(this, data)
            loginInProgress.set(false)
        } else {
            showQuickLoginFailed(data)
        }
    }

    override fun onQuickLoginStart() {
        LoginDialog().show(this)
    }

    override fun onQuickLoginEnd() {
        updateLoginViews()
    }

    private fun showQuickLoginFailed(data: DeviceAccountData, errorMsg: String? = null) {
        hideLoading()
        val msg = UIUtil.getString(R.string.text_quick_login_failed_dialog_content)
        // An empty or null server message falls back to the default quick-login failure text.
        val message = if (!TextUtils.isEmpty(errorMsg)) {
            errorMsg
        } else {
            msg
        }
        MaterialDialogFactory.createRetryDialog(this) {
            // Retry uses the account's first channel type and marks the attempt as coming from
            // quick login. A null typeList gives null, and no login starts.
            loginByType(data.typeList?.get(0), true)
        }?.message(null, message, null)?.show()
    }

    private fun setupLoginVideo() {
        mBinding.parentLayout.visibility = View.VISIBLE
        val layoutParams = mBinding.loginVideoView.layoutParams
        // Keeps a 16:9 video at full screen height. For example, a screen height of 1920 gives a
        // width of 1920 / 1.777… = 1080.
        layoutParams?.width = (ScreenUtils.getScreenHeight() / (16F / 9F)).toInt()
        mBinding.loginVideoView.layoutParams = layoutParams
        mBinding.loginVideoView.setVideo(R.raw.login_video, true)
        // The quick-login view is only bound when stored device accounts exist.
        if (DeviceAccountManager.hasAccounts()) {
            mBinding.quickLoginView.setListener(this)
            mBinding.quickLoginView.bindData()
        }
        updateLoginViews()
        LoginManager.reportLaunchSource(TAG)
    }

    private fun loginWithOther(loginType: Int) {
        // Buttons stay disabled until the failure callback or the next onResume re-enables them.
        setButtonsEnabled(false)
        // The listener is registered before launchLogin. The SDK result comes back through
        // onActivityResult, which forwards it to OtherLoginManager.
        OtherLoginManager.startLogin(loginType, object : OnOtherLoginListener {
            override fun onLoginFailure(channelCode: String?) {
                Toaster.show(channelCode)
                setButtonsEnabled(true)
                hideLoading()
            }

            override fun onLoginSuccess(result: String?) {
                HJLOG.info(TAG, "loginWithOther.result received")
                showLoading()
                // The third-party result string is sent to the server together with the channel
                // code.
                viewModel.login(this@LoginActivity, loginType, result)
                reportLoginType(loginType)
            }
        })
        OtherLoginManager.launchLogin(this)
    }

    private fun showMoreLoginDialog() {
        OtherChannelLoginDialog().show(this)
        LoginReport.send("click_button_login_more")
    }

    private fun loginByPhone(fromQuickLogin: Boolean?) {
        // Opens the phone verify-code page in mode 1, passing whether the attempt came from quick
        // login.
        PhoneVerifyCodeActivity.start(this, 1, fromQuickLogin)
        LoginReport.send("click_button_login_phone")
        loginInProgress.set(false)
    }

    private fun updateLoginViews() {
        // With stored accounts only the quick-login view shows. Otherwise the social buttons,
        // description and privacy footer are shown.
        if (DeviceAccountManager.hasAccounts()) {
            mBinding.quickLoginView.visibility = View.VISIBLE
            mBinding.normalLoginLayout.visibility = View.GONE
            mBinding.loginDesc.visibility = View.GONE
        } else {
            mBinding.normalLoginLayout.visibility = View.VISIBLE
            mBinding.quickLoginView.visibility = View.GONE
            mBinding.loginDesc.visibility = View.VISIBLE
            setupPrivacyAnimation()
        }
    }

    override fun getViewBinding() = ActivityLoginBinding.inflate(layoutInflater)

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val configuration = super.getSystemUiConfiguration()
        // The status-bar inset is not applied to this page. Only parentLayout is padded for the
        // navigation bar.
        configuration.applyStatusBarWindowInsets = false
        configuration.paddingNavigationBarWindowInsetsViews.add(mBinding.parentLayout)
        return configuration
    }

    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        isDark = false
        // The listener is keyed by this class's canonical name.
        WindowInsetsApplier.attachInsetsListener(mBinding.root, LoginActivity::class.java.canonicalName)
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        try {
            // Parsing errors are logged, which leaves action null.
            action = intent.data?.getQueryParameter("action")
        } catch (e: Exception) {
            HJLOG.error(TAG, "e: $e")
        }
        // An existing instance was reused, so any deep-link action is opened directly and this
        // duplicate closes without any setup.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            if (!TextUtils.isEmpty(action)) {
                GotoHelper.openGoto(this, action)
            }
            finish()
            return
        }
        // In a virtual environment nothing is wired or routed, so the page stays idle.
        if (!ApkSecurityCheckManager.isRunningInVirtualEnv()) {
            mBinding.facebookLoginView.setOnClickListener(this)
            mBinding.googleLoginView.setOnClickListener(this)
            mBinding.tiktokLoginView.setOnClickListener(this)
            mBinding.otherLoginView.setOnClickListener(this)
            initIntentData()
            observeViewModel()
            LoginManager.requestServerTime()
            // Records whether start-up showed the login UI. When it did, the splash attribute is
            // set to false.
            val withLoginUi = !SimpleUser.isLoggedIn()
            TraceHelper.putTraceAttribute("t_app_start_UiMain", "withLoginUi", withLoginUi.toString())
            if (withLoginUi) {
                TraceHelper.putTraceAttribute("t_app_start_UiMain", "withSplashUi", "false")
            }
        }
    }

    private fun loginByFacebook() {
        LoginReport.send("click_button_login_facebook")
        // The guard is cleared right after the SDK flow has been started, so a later launch is
        // accepted again.
        loginWithOther(2)
        loginInProgress.set(false)
    }

    private fun loginByGoogle() {
        LoginReport.send("click_button_login_google")
        loginWithOther(1)
        loginInProgress.set(false)
    }

    private fun loginByTikTok() {
        LoginReport.send("click_button_login_tiktok")
        loginWithOther(5)
        loginInProgress.set(false)
    }

    private fun reportLoginType(loginType: Int) {
        // Converts the internal channel code into the report's numbering: Google 1 becomes 2,
        // Facebook 2 becomes 1, TikTok 5 becomes 4, and anything else becomes 0.
        val type = when (loginType) {
            1 -> 2
            2 -> 1
            5 -> 4
            else -> 0
        }
        LoginReport.reportLoginAuthSuccess(type)
    }

    private fun reportNoticeSource() {
        // Only launches tagged as coming from a notification send the notice-click event.
        if (TextUtils.equals(source, "SOURCE_NOTIFICATION")) {
            LoginReport.send("click_loginnotice")
        }
    }

    private fun requestProfile() {
        PersonalRepository.getPersonalProfile("login", callback = object : RequestCallback<PersonalInfo>() {
            override fun onSuccess(returnCode: Int, bean: PersonalInfo?) {
                super.onSuccess(returnCode, bean)
                // A null profile leaves the stored user and tags unchanged.
                bean?.let {
                    SimpleUser.updateUser(it.user)
                    SimpleUser.setLocalTags(it.tagList)
                }
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The source is replaced on every new intent. The login UI is rebuilt only while logged
        // out, and the privacy fade still runs once because of uiSetupDone.
        this.source = intent.getStringExtra("extra_source")
        if (!SimpleUser.isLoggedIn()) {
            setupLoginVideo()
        }
        reportNoticeSource()
    }

    private fun loginByEmail(fromQuickLogin: Boolean?) {
        EmailEnterActivity.start(this, 1, fromQuickLogin)
        LoginReport.send("click_button_login_email")
        loginInProgress.set(false)
    }

    private fun setButtonsEnabled(enable: Boolean) {
        // Only the three social buttons are toggled. The more-logins button stays enabled.
        mBinding.facebookLoginView.isEnabled = enable
        mBinding.googleLoginView.isEnabled = enable
        mBinding.tiktokLoginView.isEnabled = enable
    }

    private fun showBanMessage(banMsg: String?) {
        // The isAlive check keeps a dialog from being attached to a finishing or destroyed
        // activity.
        if (TextUtils.isEmpty(banMsg) || !isAlive) {
            return
        }
        MaterialDialogFactory.createMessageDialog(this)?.message(null, banMsg, null)?.show()
    }

    private fun setupPrivacyAnimation() {
        if (uiSetupDone) return
        uiSetupDone = true
        // Fetches the config that configLiveData uses to show or hide the more-logins button.
        viewModel.requestConfig(this)
        LoginManager.setPrivacyPolicyText(mBinding.privacyAgreement)
        // Fades the bottom layout from invisible to opaque over 500 ms at a constant rate.
        alphaAnimator = ObjectAnimator.ofFloat(
                mBinding.bottomLayout,
                "alpha",
                0F,
                1F
        ).apply {
            duration = 500
            interpolator = LinearInterpolator()
            start()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Third-party login SDKs return their results here, so the forwarding must stay in place
        // for loginWithOther to finish.
        OtherLoginManager.onActivityResult(requestCode, resultCode, data)
    }


    override fun onResume() {
        super.onResume()
        // Re-enables the buttons after returning from an external login screen that was left
        // without a callback.
        setButtonsEnabled(true)
        mBinding.loginVideoView.resumePlayback()
    }

    override fun onPause() {
        super.onPause()
        mBinding.loginVideoView.pausePlayback()
    }

    override fun onDestroy() {
        // Media and WebView are released first. Then the animation, loading state, third-party
        // login and view-model events are cleaned up, and the guard is cleared so a later launch
        // can proceed.
        mBinding.loginVideoView.release()
        webViewHelper.release()
        super.onDestroy()
        alphaAnimator?.cancel()
        alphaAnimator = null
        hideLoading()
        OtherLoginManager.release()
        viewModel.unregisterEvents()
        loginInProgress.set(false)
    }

    private fun routeOnStart(showBan: Boolean? = false) {
        // A launcher MAIN intent that opened a non-root instance closes it, so the existing task
        // is resumed instead of a second login flow.
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null) {
                val action = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()
                    return
                }
            }
        }

        if (SimpleUser.isLoggedIn()) {
            // When offline, navigation uses the cached config. navigateAfterLogin does nothing if
            // that config is empty.
            if (!NetworkUtils.isConnected()) {
                navigateAfterLogin()
            } else {
                checkLoginFlow(showBan)
                requestProfile()
            }
        } else {
            // Logged out: the time to show the login UI is reported, config is fetched, the video
            // UI is built and a WebView is preloaded.
            LoginReport.reportLoginAuthShow(System.currentTimeMillis() - startTime)
            requestConfig()
            setupLoginVideo()
            webViewHelper.preloadWebView(this)
        }
    }

    private fun navigateAfterLogin(showBan: Boolean? = false) {
        // Needs a logged-in user, a non-empty config and no earlier navigation. Otherwise the call
        // is ignored.
        if (SimpleUser.isLoggedIn() && !ConfigUtil.isConfigEmpty && !initialized) {
            HJLOG.info(TAG, "initialized = ${SimpleUser.getUser()?.initialize}, isShowAd = $showBan")
            initialized = true
            val safeDomains = ConfigUtil.safeDomains
            if (safeDomains != null) {
                // The config's safe domains replace the API hosts before the next screen makes
                // requests.
                ApiSettings.getInstance().hosts = safeDomains
            }
            hideLoading()
            // Initialize values 1 and 2 open the main page with the deep-link action. Value 0 and
            // any unknown value open registration.
            when (SimpleUser.getUser()!!.initialize) {
                0 -> NewRegisterActivity.start(this)
                1 -> {
                    OpeningAdManager.isAdShowing = showBan ?: false
                    MainActivity.startWithAction(this, action)
                }
                2 -> {
                    HJLOG.info("AppStartup", "on initialize register completed")
                    OpeningAdManager.isAdShowing = showBan ?: false
                    MainActivity.startWithAction(this, action)
                }

                else -> NewRegisterActivity.start(this)
            }
            // The login page closes in every branch once the next screen has started.
            finish()
        }
    }

    private fun checkLoginFlow(showBan: Boolean?) {
        // Same-day server time with a cached config navigates at once and refreshes config in the
        // background. Otherwise navigation waits for the config response, and the local time is
        // stored as the new server time. After launch reset it to 0, the second branch is always
        // taken.
        if (DateUtil.isSameDay(LoginManager.getServerTime(), System.currentTimeMillis()) && !ConfigUtil.isConfigEmpty) {
            navigateAfterLogin(showBan)
            ConfigRepository.getConfigData()
        } else {
            requestConfig(showBan)
            LoginManager.setServerTime(System.currentTimeMillis())
        }
    }

    private fun requestConfig(showBan: Boolean? = false) {
        // Only success is handled, and navigation runs only while the activity is alive.
        ConfigRepository.getConfigData(object : RequestCallback<ConfigBean>() {
            override fun onSuccess(returnCode: Int, bean: ConfigBean?) {
                super.onSuccess(returnCode, bean)
                if (isAlive) {
                    navigateAfterLogin(showBan)
                }
            }
        })
    }
}
