/*
 * Shows the guild task web page inside a pager tab, falling back to a retry empty view. loadData
 * checks connectivity and then observes the shared GuildViewModel index. Each non-empty taskUrl
 * goes to loadTaskUrl, which builds and configures the web view once and afterwards only calls
 * loadUrl. Being offline, a missing URL or a main-frame load error all route to showNetworkError.
 * Bus events are registered in initOnCreateView and unregistered in onDestroyView, where the web
 * view is also released.
 */
package com.live.honey.module.guild.fragment

import android.graphics.Color
import android.text.TextUtils
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.elmelin.hiui.viewpager2.IPagerFragment
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.databinding.FragmentGuildTaskBinding
import com.live.honey.module.guild.GuildViewModel
import com.live.honey.module.guild.GuildViewModelFactory
import com.live.honey.module.login.ConfigRepository
import com.live.honey.module.main.EntranceMenuRedManager
import com.live.honey.module.main.listener.IUpdateAction
import com.live.honey.module.voice.event.RedDataEvent
import com.live.honey.module.webview.HJAppBridge
import com.live.honey.module.webview.HJUIBridge
import com.live.honey.module.webview.WebViewUtils
import com.live.honey.util.UIUtil
import com.live.honey.view.EmptyView
import com.live.honey.view.util.ViewStubProxy
import com.live.honey.widget.NestedScrollWebView
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.NetworkUtils
import com.welvavik.core.xwebview.XWebView
import com.welvavik.core.xwebview.XWebViewLoadListener
import java.lang.reflect.Proxy
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GuildTaskFragment :
    KtxLazyFragment<FragmentGuildTaskBinding>(FragmentGuildTaskBinding::inflate),
    IPagerFragment,
    IUpdateAction {

    /**
     * Scoped to the activity, so any other fragment obtaining GuildViewModel the same way sees the
     * same index data.
     */
    private val viewModel: GuildViewModel by activityViewModels(
        factoryProducer = { GuildViewModelFactory() }
    )

    /**
     * Created lazily for the first non-empty task URL and nulled in onDestroyView, so null tells
     * loadTaskUrl that setup is still needed.
     */
    private var webView: XWebView? = null
    /**
     * Stays null until the view stub has been inflated; after that it is looked up once and
     * reused.
     */
    private var emptyView: EmptyView? = null
    private var viewStubProxy: ViewStubProxy<*>? = null

    override fun initOnCreateView() {
        super.initOnCreateView()
        BaseEventSubscriber.register(this)
        viewStubProxy = ViewStubProxy(mBinding.vsEmptyView)
    }

    override fun getFragment(): Fragment = this

    override fun getTitle(): CharSequence = UIUtil.getString(R.string.text_guild_tab_task)

    override fun getIconResId(): Int = R.drawable.selector_guild_tab_task

    /**
     * When offline the observer is never attached, and the error view is shown instead.
     */
    override fun loadData() {
        if (!NetworkUtils.isConnected()) {
            showNetworkError()
            return
        }
        initViewModel()
    }

    private fun initViewModel() {
        viewModel.index.observe(viewLifecycleOwner) { pair ->
            val idxBean = pair?.second ?: return@observe
            if (!TextUtils.isEmpty(idxBean.taskUrl)) {
                emptyView?.hideEmptyView()
                loadTaskUrl(idxBean.taskUrl)
            } else {
                showNetworkError()
            }
        }
    }

    private fun loadTaskUrl(taskUrl: String?) {
        if (taskUrl.isNullOrEmpty()) return
        // The URL is simply dropped while the configured domain is empty or the UI is no longer
        // alive.
        if (ConfigRepository.checkDomainEmpty() || !isUiAlive) return
        if (webView == null) {
            val ctx = context ?: return
            webView = NestedScrollWebView(ctx).also { wv ->
                if (wv.parent == null) {
                    mBinding.webContainer.addView(
                        wv,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                }
                wv.setBackgroundColor(Color.TRANSPARENT)
            }
            // Setup and the first load are deferred via post; later URLs take the else branch and
            // skip setup.
            webView?.post { loadTaskPage(taskUrl) }
        } else {
            webView?.loadUrl(taskUrl)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRedData(event: RedDataEvent) {
        // Reloads only when online, alive and the red-dot manager holds the task key; the event's
        // fields are never read.
        if (!NetworkUtils.isConnected() || !isUiAlive || !EntranceMenuRedManager.hasRedKey("task")) return
        webView?.reload()
    }

    private fun loadTaskPage(taskUrl: String?) {
        if (!isUiAlive) return
        // Session, user agent, load listener and bridges are all set before loadUrl, so the first
        // request already has them.
        webView?.setSession(SimpleUser.getSession())
        webView?.setupWebView()
        webView?.setWebUserAgent(WebViewUtils.getUserAgent())
        webView?.setWebLoadListener(webViewLoadListener)
        webView?.getBridgeProcessor()?.setBridge(HJAppBridge(webView))
        webView?.getBridgeProcessor()?.setBridge(HJUIBridge(webView, null))
        webView?.loadUrl(taskUrl)
    }

    // Callbacks not overridden here are forwarded to a no-op proxy
    private val webViewLoadListener = object : XWebViewLoadListener by (Proxy.newProxyInstance(
        XWebViewLoadListener::class.java.classLoader,
        arrayOf(XWebViewLoadListener::class.java),
        NoOpInvocationHandler
    ) as XWebViewLoadListener) {
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            if (!isUiAlive) return
            // Subresource failures are ignored; only a failed main document switches to the error
            // view.
            if (request != null && request.isForMainFrame) {
                showNetworkError()
            }
        }
    }

    /**
     * isStart is ignored; every call refetches guild info, whose result comes back through the
     * index LiveData.
     */
    override fun setUpdating(isStart: Boolean) {
        viewModel.fetchGuildInfo()
    }

    override fun onProgress(progress: Int) {}
    override fun onUpdateStart() {}
    override fun onUpdateFinished() {}

    private fun showNetworkError() {
        if (!isUiAlive) return
        // Stays null while the stub is uninflated, and then nothing is shown.
        if (emptyView == null) emptyView = getInflateEmptyView()
        emptyView?.showEmptyContent(
            UIUtil.getString(R.string.text_no_network_title),
            UIUtil.getString(R.string.text_no_network_desc),
            UIUtil.getString(R.string.text_retry),
            R.drawable.ic_empty,
            true
        )
    }

    private fun getInflateEmptyView(): EmptyView? {
        // The retry listener is attached only on the first lookup, so it is never registered
        // twice.
        if (emptyView == null && viewStubProxy?.inflatedView != null) {
            emptyView = viewStubProxy?.inflatedView?.findViewById(R.id.empty_view)
            emptyView?.setOnRetryButtonClickListener(object : EmptyView.OnRetryButtonClickListener {
                override fun onRetryButtonClick() {
                    // Offline retries only show a toast; online retries refetch guild info.
                    if (!NetworkUtils.isConnected()) {
                        Toaster.show(R.string.text_network_disconnected)
                        return
                    }
                    viewModel.fetchGuildInfo()
                }
            })
        }
        return emptyView
    }

    override fun onDestroyView() {
        webView?.let {
            // The view is detached first, with any removal exception swallowed, and then released.
            try { mBinding.webContainer.removeView(it) } catch (_: Exception) {}
            it.release()
        }
        // Clearing these lets a recreated view build a fresh web view and empty view from scratch.
        webView = null
        emptyView = null
        viewStubProxy = null
        super.onDestroyView()
        // Unregisters after super, pairing with the register call in initOnCreateView.
        BaseEventSubscriber.unregister(this)
    }
}
