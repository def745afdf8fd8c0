/*
 * Shows one web page in an XWebView. The URL and two flags arrive as intent extras, and
 * initBeforeOnCreate reads them. initOnCreate builds the view and posts its setup, so initView
 * runs after the view is attached. initView wires the bridges, the load listener, the upload
 * helper, the analytics bridge, the event subscription and the pay manager, then loads the page. A
 * loading view appears only if 500 ms pass before hideWebViewLoading runs. Pause and resume are
 * forwarded to optional JavaScript hooks on the page, and onDestroy releases the view and the
 * helpers attached in initView.
 */
package com.live.honey.module.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import cn.thinkingdata.analytics.TDAnalytics
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.ktx.KtxToolbarActivity
import com.live.honey.bean.SCWebviewCallbackBean
import com.live.honey.databinding.ActivityWebviewBinding
import com.live.honey.module.login.ConfigRepository
import com.live.honey.module.webview.interceptor.InterceptorDispatcher
import com.live.honey.perf.TraceHelper
import com.live.honey.perf.TraceUiCollector
import com.live.honey.util.UIUtil
import com.live.honey.view.EmptyView
import com.live.honey.view.animdialog.AnimDialog
import com.live.honey.widget.mediapicker.MediaPickerLauncher
import com.live.honey.widget.mediapicker.MediaPickerRouter
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.welvavik.core.xwebview.XWebView
import com.welvavik.core.xwebview.XWebViewLoadListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * 全局web页面
 *
 */
class WebViewActivity : KtxToolbarActivity<ActivityWebviewBinding>() {

    companion object {

        /**
         * Opens the page using the HTML title and with the toolbar hidden.
         */
        @JvmStatic
        fun start(context: Context?, url: String?) {
            startInternal(context, url, true, false)
        }

        /**
         * Same as start, but the caller decides whether the toolbar is shown from the beginning.
         */
        @JvmStatic
        fun startWithToolbar(context: Context?, url: String?, showToolbar: Boolean) {
            startInternal(context, url, true, showToolbar)
        }

        @JvmStatic
        fun startInternal(
            context: Context?,
            url: String?,
            useHtmlTitle: Boolean,
            showToolbar: Boolean
        ) {
            // A null context or an empty URL does nothing at all. The extra keys must match the
            // ones read in initBeforeOnCreate.
            if (!TextUtils.isEmpty(url) && context != null) {
                context.startActivity(
                    Intent(context, WebViewActivity::class.java)
                        .putExtra("EXTRA_KEY_URL", url)
                        .putExtra("USE_HTML_TITLE", useHtmlTitle)
                        .putExtra("SHOW_TOOLBAR", showToolbar)
                )
            }
        }
    }

    /**
     * This stays null if the domain check finishes the activity or the constructor throws, which
     * is why every use goes through a safe call.
     */
    var webView: XWebView? = null
    var url: String? = null
    var dialog: AnimDialog? = null
    var useHtmlTitle = true
    var showToolbar = false
    /**
     * This is set by hideWebViewLoading and never reset, so a delayed showWebViewLoading that
     * comes after it does nothing.
     */
    private var loadingHidden = false
    /**
     * The helper is created on first access. The release in onDestroy goes through the getter, so
     * it creates the helper if nothing used it earlier.
     */
    private val uploadFileHelperLazy = lazy { createUploadFileHelper() }
    /**
     * Assigned at the top of initOnCreate, before the domain check can finish the activity. It is
     * handed to the upload helper in initView.
     */
    private lateinit var mediaPickerLauncher: MediaPickerLauncher
    private fun createUploadFileHelper() = WebViewUploadFileHelper()
    private val uploadFileHelper: WebViewUploadFileHelper get() = uploadFileHelperLazy.value

    override fun getViewBinding() = ActivityWebviewBinding.inflate(layoutInflater)

    /**
     * Receives callbacks from HJUIBridge, and each one first returns when the activity is no
     * longer alive. onShow finishes the page, and onHide reveals the toolbar.
     */
    private val callBackAdapter = object : HJUICallBackAdapter() {
        override fun onShow() {
            if (!isAlive) {
                return
            }
            finish()
        }

        override fun onHide() {
            if (!isAlive) {
                return
            }
            showToolbarContainer()
        }

        override fun onTitleChanged(title: String) {
            if (!isAlive) {
                return
            }
            setToolbarTitleVisibility(View.VISIBLE)
            setToolbarTitle(title)
        }

        override fun onFullscreenChanged(fullscreen: Boolean) {
            if (isAlive) {
                // Fullscreen turns the light status bar appearance off, and leaving fullscreen
                // turns it back on.
                mSystemUiDelegate?.setStatusBarLightAppearance(!fullscreen)
            }
        }

        override fun onEffect(
            effectId: String,
            type: String,
            effectExt: String,
            imgURL: String
        ) {
            super.onEffect(effectId, type, effectExt, imgURL)
            if (!isAlive) {
                return
            }
            if (TextUtils.isEmpty(effectId)) {
                return
            }
            // Any earlier effect dialog is dismissed and its player released before the new dialog
            // replaces it, so only one AnimDialog is held at a time.
            dismissDialog()
            if (ActivityUtils.isActivityAlive(this@WebViewActivity)) {
                dialog = AnimDialog.newInstance(this@WebViewActivity).apply {
                    showAnim(effectId, effectExt, imgURL)
                }
            }
        }
    }
    private val webViewLoadListener = WebViewLoadListener(this)

    private fun showWebViewLoading() {
        if (!isAlive || loadingHidden) {
            // 资源已经被销毁、不需要加载loading或者已经执行过隐藏loading，不显示loading
            return
        }
        mBinding.webviewLoading.visibility = View.VISIBLE
    }

    private fun showToolbarContainer() {
        // Turns window insets back on, which getSystemUiConfiguration disabled. It also adds the
        // content container to the views that get a navigation bar margin, and refresh applies the
        // change.
        getToolbarContainer()?.let { _toolbarContainer ->
            _toolbarContainer.visibility = View.VISIBLE
            val systemUiDelegate = mSystemUiDelegate
            systemUiDelegate.configuration().also { systemUiConfiguration ->
                systemUiConfiguration.applyWindowInsets = true
                systemUiConfiguration.applyStatusBarWindowInsets = true
                systemUiConfiguration.applyNavigationBarWindowInsets = true
                systemUiConfiguration.marginNavigationBarWindowInsetsViews.add(mBinding.contentContainer)
            }
            systemUiDelegate.refresh()
        }
    }

    /**
     * The page starts with all insets off, so it draws edge to edge until showToolbarContainer
     * enables them.
     */
    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val systemUiConfiguration = super.getSystemUiConfiguration()
        systemUiConfiguration.applyWindowInsets = false
        systemUiConfiguration.applyStatusBarWindowInsets = false
        systemUiConfiguration.applyNavigationBarWindowInsets = false
        return systemUiConfiguration
    }

    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        isDark = true
        intent?.also {
            url = it.getStringExtra("EXTRA_KEY_URL")
            useHtmlTitle = it.getBooleanExtra("USE_HTML_TITLE", true)
            showToolbar = it.getBooleanExtra("SHOW_TOOLBAR", false)
        }
        HJLOG.instance.i(TAG, "loadUrl: $url")
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        super.initOnCreate(savedInstanceState)
        // Picker results are ignored after destruction, because onDestroy has already released the
        // upload helper by then.
        mediaPickerLauncher = MediaPickerRouter.create(this) { data ->
            if (!isDestroyed) {
                uploadFileHelper.onPickerResult(data)
            }
        }
        setToolbarTitle(R.string.text_webview_loading)
        // Without a configured domain the activity leaves before any WebView exists. onDestroy
        // still runs and copes with a null webView.
        if (ConfigRepository.checkDomainEmpty()) {
            finish()
            return
        }
        try {
            // The interceptor is keyed by the hash of this instance's toString, which gives each
            // WebView its own id.
            webView = XWebView(this).also { wv ->
                wv.setWebResourceInterceptor(
                    InterceptorDispatcher(
                        wv.toString().hashCode()
                    )
                )
            }
            mBinding.webviewContainer.addView(webView)
            // Session, setup and initView wait for the posted runnable, so they run after
            // initOnCreate has returned and the view is attached.
            webView?.post {
                webView?.setSession(SimpleUser.getSession())
                webView?.setupWebView()
                initView()
            }
        } catch (e: Exception) {
            // If constructing the WebView throws, the user gets a toast and the activity closes.
            HJLOG.instance.e(TAG, "e: " + e.message)
            Toaster.show("No WebView installed")
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so that file chooser results reach the upload helper.
        uploadFileHelper.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceUiCollector.instance.startUi(WebViewActivity::class.java.simpleName)
        TraceHelper.instance.startTrace("t_Ui_WebViewActivity_onCreate")
        super.onCreate(savedInstanceState)
        TraceHelper.instance.stopTrace("t_Ui_WebViewActivity_onCreate")
    }

    override fun onDestroy() {
        TraceHelper.instance.startTrace("t_Ui_WebViewActivity_onDestroy")
        // The view is detached, blanked, cleared and released, then nulled. Later callbacks that
        // use safe calls on webView then do nothing.
        mBinding.webviewContainer.removeAllViews()
        webView?.loadUrl("")
        webView?.clearHistory()
        webView?.release()
        webView = null
        dismissDialog()
        super.onDestroy()
        BaseEventSubscriber.unregister(this)
        WebCallNativePayManager.release()
        uploadFileHelper.release()
        TraceHelper.instance.stopTrace("t_Ui_WebViewActivity_onDestroy")
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventWebViewCallback(bean: SCWebviewCallbackBean?) {
        // A null bean or an empty method name is ignored. Otherwise the page receives the result
        // as the string "true" or "false".
        if (bean == null) {
            return
        }
        if (TextUtils.isEmpty(bean.method)) {
            return
        }

        webView?.apply {
            sendCallback(bean.method, bean.isSuccess.toString())
        }
    }

    override fun onPause() {
        super.onPause()
        // The hide hook is called only if the page defines it. evaluateJavascript returns the
        // boolean as the text "true", which is what the comparison checks.
        webView?.evaluateJavascript("typeof window.lmbUiOnHidden === 'function'") {
            if ("true" == it) {
                webView?.evaluateJavascript("lmbUiOnHidden()", null)
            }
        }
        webView?.let {
            it.onPause()
        }
        mBinding.emptyView.hideEmptyView()
        // When the activity is finishing, the subscriber is removed already at pause, so events
        // that arrive before onDestroy are not handled.
        if (!isAlive) {
            BaseEventSubscriber.unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        webView?.let {
            it.onResume()
            // Mirrors onPause: the page's show hook runs only if it is defined as a function.
            it.evaluateJavascript("typeof window.lmbUiOnShow === 'function'") {
                if ("true" == it) {
                    webView?.evaluateJavascript("lmbUiOnShow()", null)
                }
            }
        }
        mBinding.emptyView.hideEmptyView()
    }

    override fun onStart() {
        TraceHelper.instance.startTrace("t_Ui_WebViewActivity_onStart")
        super.onStart()
        TraceHelper.instance.stopTrace("t_Ui_WebViewActivity_onStart")
    }

    /**
     * The video player is released before the dialog is dismissed. The reference is cleared even
     * when the dialog was not showing.
     */
    private fun dismissDialog() {
        dialog?.let {
            if (it.isShowing) {
                it.releaseVideoPlayer()
                it.dismiss()
            }
        }
        dialog = null
    }

    /**
     * Handles the title, page start and external URL events itself. onPageFinished and
     * onReceivedError go to a delegate that ignores them.
     */
    class WebViewLoadListener(private val activity: WebViewActivity) : XWebViewLoadListener {
        /**
         * A dynamic proxy over XWebViewLoadListener whose handler ignores every call and returns
         * nothing.
         */
        private val delegate: XWebViewLoadListener =
            Proxy.newProxyInstance(
                XWebViewLoadListener::class.java.classLoader,
                arrayOf<Class<*>>(XWebViewLoadListener::class.java),
                NoOpDelegate,
            ) as XWebViewLoadListener

        override fun onReceivedTitle(title: String) {
            if (!activity.isAlive) {
                return
            }
            val loading = activity.resources.getString(R.string.text_webview_loading)
            val currentTitle = activity.getToolbarTitle()
            // The page title is applied only while the toolbar still shows the loading
            // placeholder. So the first non-empty title sticks, and later titles are dropped here.
            if (TextUtils.isEmpty(title) || !TextUtils.equals(currentTitle, loading)) {
                return
            }
            activity.setToolbarTitleVisibility(View.VISIBLE)
            activity.setToolbarTitle(title)
        }

        override fun onExternalUrlOpened() {
            // Opening an external URL hides the loading view, just as a page start does.
            activity.hideWebViewLoading()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            delegate.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            activity.hideWebViewLoading()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            delegate.onReceivedError(view, request, error)
        }

        private object NoOpDelegate : InvocationHandler {
            override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?) {
                return
            }
        }
    }

    private fun initView() {
        // The toolbar appears here only when it was requested. Otherwise it can still appear later
        // through onHide.
        if (showToolbar) {
            showToolbarContainer()
        }
        mBinding.webviewLoading.updateInfo(SimpleUser.getUid(), R.drawable.ic_launcher_loading)
        mBinding.emptyView.assignTargetListView(webView)
        webView?.setWebUserAgent(WebViewUtils.getUserAgent())
        // Without the listener, page titles and load events go unobserved, and the toolbar title
        // is hidden instead.
        if (useHtmlTitle) {
            webView?.setWebLoadListener(webViewLoadListener)
        } else {
            setToolbarTitleVisibility(View.GONE)
        }
        // Two bridges are registered, and the UI bridge routes its calls into callBackAdapter.
        webView?.bridgeProcessor?.setBridge(HJAppBridge(webView))
        webView?.bridgeProcessor?.setBridge(HJUIBridge(webView, callBackAdapter))
        mBinding.emptyView.setOnRetryButtonClickListener(retryButtonClickListener)
        try {
            // When offline, the page is not loaded. The empty view shows a retry button instead,
            // and the loading view is hidden so the delayed show cannot bring it back.
            if (NetworkUtils.isConnected()) {
                loadUrl()
            } else {
                mBinding.emptyView.showContent(
                    UIUtil.getString(R.string.text_no_network_title),
                    UIUtil.getString(R.string.text_no_network_desc),
                    UIUtil.getString(R.string.text_retry),
                    R.drawable.ic_no_network,
                    true,
                    true
                )
                hideWebViewLoading()
            }
        } catch (e: Exception) {
            // Any exception thrown while starting the load finishes the activity.
            finish()
        }
        TraceUiCollector.instance.recordUiShow(
            WebViewActivity::class.java.simpleName,
            true,
            null
        )

        // The helper is attached only once the WebView exists, and it gets the launcher built in
        // initOnCreate.
        uploadFileHelper.attach(this, webView)
        uploadFileHelper.mediaPickerLauncher = mediaPickerLauncher
        TDAnalytics.setJsBridge(webView)
        BaseEventSubscriber.register(this)
        WebCallNativePayManager.attach(webView)
    }

    private fun hideWebViewLoading() {
        if (!isAlive) {
            // 资源已经被销毁不需要隐藏loading
            return
        }
        // The flag is set before hiding, so a show still waiting on its delay will skip.
        loadingHidden = true
        mBinding.webviewLoading.run {
            if (visibility == View.VISIBLE) {
                visibility = View.GONE
            }
        }
    }


    private fun loadUrl() {
        // The loading view appears only after 500 ms, and only if hideWebViewLoading has not run
        // first. For example, if the page starts at 200 ms, loadingHidden is already true at 500
        // ms and nothing is shown. On a retry after an earlier hide, the flag stays true, so no
        // loading view appears.
        lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
            withContext(Dispatchers.Main) {
                delay(500L)
            }
            showWebViewLoading()
        }
        mBinding.emptyView.hideEmptyView()
        // With a null URL nothing is loaded, though the empty view is still hidden.
        url?.let { webView?.loadUrl(it) }
    }

    private val retryButtonClickListener: EmptyView.OnRetryButtonClickListener = object : EmptyView.OnRetryButtonClickListener {
        override fun onRetryButtonClick() {
            // The retry reloads only when connected. Otherwise the tap does nothing and the empty
            // view stays.
            if (NetworkUtils.isConnected()) {
                loadUrl()
            }
        }
    }

}
