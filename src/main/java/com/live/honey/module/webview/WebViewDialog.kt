/*
 * Hosts an XWebView inside a dialog fragment that is sized as a fraction of the screen and sits
 * either at the bottom or in the center. The chained setters only store fields, which are read
 * later when the view is built, so they should be called before the dialog is shown. setupViews
 * creates the web view and posts onWebViewReady, which sets the session and configures the web
 * view before initView sizes the container, installs the bridges and loads the URL or shows a
 * no-network view with retry. A shared counter tracks open instances between onStart and
 * onDestroyView. EventBus registration at the end of initView lets callback events reach the page
 * until onDestroyView unregisters and tears everything down.
 */
package com.live.honey.module.webview

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.appcompat.content.res.AppCompatResources
import cn.thinkingdata.analytics.TDAnalytics
import com.elmelin.hiui.HJLOG
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.bean.SCWebviewCallbackBean
import com.live.honey.databinding.LayoutWebdialogBinding
import com.live.honey.module.login.ConfigRepository
import com.live.honey.module.webview.interceptor.InterceptorDispatcher
import com.live.honey.perf.TraceHelper
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractBaseDialogFragment
import com.live.honey.view.EmptyView
import com.live.honey.view.animdialog.AnimDialog
import com.live.honey.view.util.ViewStubProxy
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.welvavik.core.xwebview.XWebView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WebViewDialog : AbstractBaseDialogFragment<LayoutWebdialogBinding>(
    LayoutWebdialogBinding::inflate
) {
    /**
     * Corner radii for parentLayout, applied in initView; the two bottom values take effect only
     * when the dialog is centered, otherwise the bottom corners are set to 0.
     */
    private var cornerLeftTop = 0
    private var cornerRightTop = 0
    private var cornerLeftBottom = 0
    private var cornerRightBottom = 0
    private var centered = false
    /**
     * A non-cancelable dialog is also treated as centered by getGravity and initView, whatever
     * centered holds.
     */
    private var nonCancelable = false


    /**
     * Returned by getDim as the window dim amount behind the dialog.
     */
    private var dimAmount = 0.5f

    /**
     * 宽高比例
     */
    private var widthRatio = 0f
    /**
     * Used only when aspectRatio is 0; otherwise the height is derived from the width.
     */
    private var heightRatio = 0f
    /**
     * 宽高比，当该值不为0时，最终生成的宽高为宽度乘以该系数
     */
    private var aspectRatio = 0.0

    private var url: String? = null
    private var webView: XWebView? = null
    private var animDialog: AnimDialog? = null
    private var emptyViewStub: ViewStubProxy<ViewStub>? = null
    private var emptyView: EmptyView? = null
    /**
     * Passed to HJAppBridge.setEdgeToEdge in initView.
     */
    var debugMode = false
    /**
     * onStart can run several times per view, so this flag lets openCount grow only once until
     * onDestroyView clears it.
     */
    private var countedOpen = false

    companion object {
        /**
         * Shared by all instances; hasOpenDialog is true while any instance is between its first
         * onStart and its onDestroyView.
         */
        private var openCount = 0
        fun hasOpenDialog(): Boolean {
            return openCount > 0
        }

        fun newInstance(): WebViewDialog {
            return WebViewDialog()
        }
    }

    fun setCornerRadii(
        leftTop: Int,
        rightTop: Int,
        leftBottom: Int,
        rightBottom: Int
    ): WebViewDialog {
        this.cornerLeftTop = leftTop
        this.cornerRightTop = rightTop
        this.cornerLeftBottom = leftBottom
        this.cornerRightBottom = rightBottom
        return this
    }

    fun setCentered(centered: Boolean): WebViewDialog {
        this.centered = centered
        return this
    }

    fun setAspectRatio(aspectRatio:Double): WebViewDialog {
        this.aspectRatio = aspectRatio
        return this
    }

    fun setDimAmount(dimAmount: Float): WebViewDialog {
        this.dimAmount = dimAmount
        return this
    }

    override fun getDim(): Float {
        return this.dimAmount
    }

    /**
     * Center when either nonCancelable or centered is set, bottom otherwise; the bottom case also
     * drives navigation-bar padding and navigationEdgeView visibility.
     */
    override fun getGravity(): Int {
        if (nonCancelable || centered) {
            return Gravity.CENTER
        }
        return Gravity.BOTTOM
    }

    override fun getCancelable(): Boolean {
        return !nonCancelable
    }

    override fun getWidthAndHeight(): IntArray {
        // The height is left as WRAP_CONTENT because initView sets the real height on
        // parentLayout; e.g. screen width 1080 with widthRatio 0.9 gives a width of 972.
        return intArrayOf((ScreenUtils.getScreenWidth() * widthRatio).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val systemUiConfiguration = super.getSystemUiConfiguration()
        systemUiConfiguration.contentWindowInsetsView = null
        // navigationEdgeView is padded by navigation-bar insets only for bottom gravity, and
        // initView shows that view under the same condition.
        if (getGravity() == Gravity.BOTTOM) {
            systemUiConfiguration.paddingNavigationBarWindowInsetsViews
                .add(mViewBinding.navigationEdgeView)
        }
        return systemUiConfiguration
    }

    fun setSizeRatio(widthRatio: Float, heightRatio: Float): WebViewDialog {
        this.widthRatio = widthRatio
        this.heightRatio = heightRatio
        return this
    }

    fun setUrl(url: String?): WebViewDialog {
        this.url = url
        return this
    }


    fun setNonCancelable(nonCancelable: Boolean): WebViewDialog {
        this.nonCancelable = nonCancelable
        return this
    }

    override fun layoutId(): Int {
        return R.layout.layout_webdialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        TraceHelper.startTrace("t_Ui_WebViewDialog_onCreateView")
        val onCreateView = super.onCreateView(inflater, container, savedInstanceState)
        TraceHelper.stopTrace("t_Ui_WebViewDialog_onCreateView")
        return onCreateView
    }

    override fun onDestroyView() {
        // coerceAtLeast keeps the counter from going below 0 if destroy runs without a counted
        // start; countedOpen is reset so a recreated view counts again.
        openCount = (openCount - 1).coerceAtLeast(0)
        countedOpen = false
        webView?.let {
            // The web view loads an empty URL and drops its history before it is detached and
            // released; nulling the field afterwards turns later sendCallback and bridge calls
            // into no-ops through the safe calls.
            it.loadUrl("")
            it.clearHistory()
            mViewBinding.webviewContainer.removeView(it)
            it.release()
        }
        webView = null
        dismissAnimDialog()
        super.onDestroyView()
        // Matches the register call at the end of initView.
        BaseEventSubscriber.unregister(this)
        WebCallNativePayManager.release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventWebViewCallback(webviewCallback: SCWebviewCallbackBean) {
        // Forwards the event's method name to the page, with success passed as the string "true"
        // or "false".
        webView?.sendCallback(webviewCallback.getMethod(), webviewCallback.isSuccess().toString())
    }

    override fun onStart() {
        super.onStart()
        if (!countedOpen) {
            countedOpen = true
            openCount++
        }
    }

    /**
     * 页面回调：关闭弹窗、播放特效动画
     */
    private val callBackAdapter: HJUICallBackAdapter = object : HJUICallBackAdapter() {
        override fun onShow() {
            // When the UI bridge reports onShow, this dialog dismisses itself.
            dismiss()
        }

        override fun onEffect(
            effectId: String?,
            effectType: String?,
            effectExt: String?,
            tailImg: String?
        ) {
            super.onEffect(effectId, effectType, effectExt, tailImg)
            // An empty effect id is ignored; any running animation dialog is closed first, and a
            // new one is created only while this fragment is added and showing.
            if (!TextUtils.isEmpty(effectId)) {
                dismissAnimDialog()
                if (isAdded && isShowing) {
                    animDialog = AnimDialog.newInstance(activity)
                    animDialog?.showAnim(effectId, effectExt, tailImg)
                }
            }
        }
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        // With an empty domain config, the dialog dismisses before any web view is made.
        if (ConfigRepository.checkDomainEmpty()) {
            dismiss()
            return
        }
        TraceHelper.startTrace("t_Ui_WebViewDialog_setupViews")
        // Failing to construct the web view logs the error, shows a toast and dismisses.
        try {
            webView = com.welvavik.core.xwebview.XWebView(getContext())
            // The interceptor is keyed by the hash code of the web view's string form.
            webView!!.setWebResourceInterceptor(InterceptorDispatcher(webView.toString().hashCode()))
            mViewBinding.webviewContainer.addView(webView)
            // Both the color and the background drawable's alpha are cleared so the web view draws
            // on a transparent surface.
            webView!!.setBackgroundColor(0x00000000)


            webView!!.getBackground()?.setAlpha(0)
            // Posting delays onWebViewReady, and so initView, until the view queue runs after the
            // web view has been added; setupViews returns before the page is configured.
            webView!!.post(Runnable { this.onWebViewReady() })
        } catch (e: Exception) {
            HJLOG.e("WebViewDialog", "e: " + e.message)
            Toaster.show("No WebView installed")
            dismiss()
        }
        TraceHelper.stopTrace("t_Ui_WebViewDialog_setupViews")
    }

    private fun initView() {
        val width = (ScreenUtils.getScreenWidth() * widthRatio).toInt()
        // Example on a 1080x2340 screen with widthRatio 1.0: aspectRatio 1.2 gives height 1296;
        // aspectRatio 0 with heightRatio 0.6 gives 1404.
        val height = if (aspectRatio == 0.0) {
            (ScreenUtils.getScreenHeight() * heightRatio).toInt()
        } else {
            (width * aspectRatio).toInt()
        }

        var finalHeight = height
        // A derived height above the screen height is clamped; e.g. aspectRatio 2.5 gives 2700,
        // which becomes 2340.
        if (height > ScreenUtils.getScreenHeight()) {
            finalHeight = ScreenUtils.getScreenHeight()
        }

        val layoutParams = mViewBinding.parentLayout.layoutParams
        layoutParams.height = finalHeight
        layoutParams.width = width
        mViewBinding.parentLayout.layoutParams = layoutParams

        // This local shadows the field and folds nonCancelable into it, matching getGravity.
        val centered = nonCancelable || centered
        mViewBinding.parentLayout.setCornerLeftTop(cornerLeftTop.toFloat())
        mViewBinding.parentLayout.setCornerRightTop(cornerRightTop.toFloat())
        if (centered) {
            mViewBinding.parentLayout.setCornerLeftBottom(cornerLeftBottom.toFloat())
            mViewBinding.parentLayout.setCornerRightBottom(cornerRightBottom.toFloat())
        } else {
            mViewBinding.parentLayout.setCornerLeftBottom(0f)
            mViewBinding.parentLayout.setCornerRightBottom(0f)
        }

        webView?.setWebUserAgent(WebViewUtils.getUserAgent())

        val appBridge = HJAppBridge(webView)
        appBridge.setEdgeToEdge(debugMode)
        // Both bridges are registered on the same processor, the app bridge first and then the UI
        // bridge that reports to callBackAdapter.
        webView?.getBridgeProcessor()?.setBridge(appBridge)
        webView?.getBridgeProcessor()?.setBridge(HJUIBridge(webView, callBackAdapter))

        // The close button is shown only for non-cancelable dialogs, where getCancelable returns
        // false.
        mViewBinding.closeView.setVisibility(if (nonCancelable) View.VISIBLE else View.GONE)
        mViewBinding.closeView.setOnClickListener { v: View? -> dismiss() }

        try {
            // Connectivity is checked once here; when offline, the stub is inflated and no-network
            // content with a retry button is shown, and any exception in either branch dismisses
            // the dialog.
            if (NetworkUtils.isConnected()) {
                loadPage()
            } else {
                emptyViewStub = ViewStubProxy<ViewStub>(mViewBinding.emptyViewStub)
                emptyView = inflateEmptyView
                if (context != null) {
                    emptyView?.setBackground(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.bg_white_top_radius15
                        )
                    )
                }
                emptyView?.showContent(
                    UIUtil.getString(R.string.text_no_network_title),
                    UIUtil.getString(R.string.text_no_network_desc),
                    UIUtil.getString(R.string.text_retry),
                    R.drawable.ic_no_network, true, true
                )
            }
        } catch (e: Exception) {
            dismiss()
        }

        mViewBinding.navigationEdgeView.setVisibility(if (getGravity() == Gravity.BOTTOM) View.VISIBLE else View.GONE)

        // Attached here and released in onDestroyView.
        WebCallNativePayManager.attach(webView)

        // Exposes the analytics JS bridge to this web view.
        TDAnalytics.setJsBridge(webView)

        BaseEventSubscriber.register(this)
    }

    private fun loadPage() {
        // Reached from setup and from retry, so any no-network view is hidden before loading.
        if (emptyView != null) {
            emptyView!!.hideEmptyView()
        }

        // Without a URL or a web view, there is nothing to show and the dialog dismisses.
        if (url != null && webView != null) {
            webView!!.loadUrl(url!!)
        } else {
            dismiss()
        }
    }

    private fun dismissAnimDialog() {
        // The video player is released before the dialog is dismissed; the reference is cleared
        // either way.
        if (animDialog != null && animDialog!!.isShowing) {
            animDialog!!.releaseVideoPlayer()
            animDialog!!.dismiss()
        }
        animDialog = null
    }

    private val inflateEmptyView: EmptyView?
        get() {
            // Inflates and wires the empty view only once, and only after the stub proxy exists
            // and its root is available; later calls return the cached view.
            if (emptyView == null && emptyViewStub != null && emptyViewStub!!.getRoot() != null) {
                emptyView = if (emptyViewStub != null && emptyViewStub!!.getRoot() != null) emptyViewStub!!.getRoot()
                    .findViewById<EmptyView?>(R.id.empty_view) else null
                emptyView?.assignTargetListView(webView)
                //重试按钮点击
                emptyView?.setOnRetryButtonClickListener(object : EmptyView.OnRetryButtonClickListener {
                    override fun onRetryButtonClick() {
                        // A retry while still offline does nothing, and the empty view stays
                        // visible.
                        if (NetworkUtils.isConnected()) {
                            loadPage()
                        }
                    }
                })
            }
            return emptyView
        }


    private fun onWebViewReady(){
        // The session and web view setup must come before initView, because initView may load the
        // URL right away.
        webView?.setSession(SimpleUser.getSession())
        webView?.setupWebView()
        initView()
    }

}
