/*
 * Hosts a web game in this screen, shown full-screen or as a bottom sheet depending on an integer
 * display type passed in the launch intent. start puts the URL, display type and height-to-width
 * ratio into extras, initBeforeOnCreate reads them back, and initOnCreate builds an XGameWebView,
 * sizes its container, wires the retry and back handling, then loads the URL. Page and script
 * events from the web view come back through a single GameJsCallBack object, which shows or hides
 * the close icon, closes the screen or opens the wallet. Coin updates received through the event
 * subscription registered in initOnCreate are forwarded into the page, and onDestroy releases the
 * web view and unregisters.
 */
package com.live.honey.module.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.lanritia.eventext.NotifyDispatcher
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.ktx.KtxBaseActivity
import com.live.honey.databinding.ActivityGameWebviewBinding
import com.live.honey.live.component.game.LiveGameReport
import com.live.honey.live.event.BottomGameRefreshEvent
import com.live.honey.module.wallet.repository.GameCoinUpdateEvent
import com.live.honey.module.wallet.ui.WalletActivity
import com.live.honey.util.UIUtil
import com.live.honey.view.EmptyView
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

class WebViewGameActivity : KtxBaseActivity<ActivityGameWebviewBinding>() {
    private var url: String? = null
    /**
     * Defaults to 1 when the extra is absent; 2 selects the slide-up entry, a ratio-based height
     * and rounded top corners, while 1 only turns off navigation bar insets.
     */
    private var displayType = 0
    /**
     * Set by onReceivedError and cleared by onPageStarted, then read in onPageFinished so a failed
     * load keeps the close icon showing.
     */
    private var hasLoadError = false
    private var gameWebView: XGameWebView? = null
    /**
     * Height as a multiple of screen width; 0.0 leaves the layout's own height untouched.
     */
    private var hwRatio = 0.0

    companion object {
        /**
         * Returns silently on an empty URL or a null context; the context must be an Activity,
         * because it is cast to one to set the transition after startActivity.
         */
        fun start(context: Context?, url: String?, displayType: Int, hwRatio: Double?) {
            if (TextUtils.isEmpty(url) || context == null) {
                return
            }
            val intent = Intent(context, WebViewGameActivity::class.java).apply {
                putExtra("EXTRA_KEY_URL", url)
                putExtra("EXTRA_KEY_TYPE", displayType)
                putExtra("EXTRA_KEY_HW_RATIO", hwRatio)
            }
            context.startActivity(intent)
            // Type 2 slides up from the bottom and every other type fades in.
            if (displayType == 2) {
                (context as Activity).overridePendingTransition(
                    R.anim.slide_in_from_bottom,
                    R.anim.slide_out_from_bottom
                )
            } else {
                (context as Activity).overridePendingTransition(
                    R.anim.fade_half_in,
                    R.anim.fade_out
                )
            }
        }
    }

    /**
     * Reads displayType, which is only filled in by initBeforeOnCreate, so the result matches the
     * intent only when this runs after that.
     */
    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val systemUiConfiguration = super.getSystemUiConfiguration()
        if (displayType == 2) {
            systemUiConfiguration.applyStatusBarWindowInsets = false
            // The sheet ignores status bar insets but pads this edge view so its bottom clears the
            // navigation bar.
            systemUiConfiguration.paddingNavigationBarWindowInsetsViews.add(
                mBinding.navigationEdgeView
            )
        }
        if (displayType == 1) {
            systemUiConfiguration.applyNavigationBarWindowInsets = false
        }
        return systemUiConfiguration
    }

    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        this.url = intent.getStringExtra("EXTRA_KEY_URL")
        this.displayType = intent.getIntExtra("EXTRA_KEY_TYPE", 1)
        this.hwRatio = intent.getDoubleExtra("EXTRA_KEY_HW_RATIO", 0.0)
        isDark = false
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        // Creating the web view can throw when no WebView is available; the catch then logs,
        // toasts and finishes before anything else is wired, leaving gameWebView null, which is
        // why later calls use ?. on it.
        try {
            this.gameWebView = XGameWebView(this)
            mBinding.gameWebviewContainer.addView(
                this.gameWebView,
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            )
        } catch (e: Exception) {
            HJLOG.instance.error(
                "WebViewGameActivity",
                "e: " + e.message
            )
            Toaster.show("No WebView installed")
            finish()
            return
        }
        // Both conditions must hold; for example, type 2 with ratio 0.0 keeps the default height
        // and gets no rounded corners.
        if (this.displayType == 2 && this.hwRatio != 0.0) {
            val params = mBinding.gameParentLayout.layoutParams
            // For example, a hwRatio of 1.5 and ScreenUtils.getScreenWidth() returning 720 give a height of
            // 1080.
            params.height = (this.hwRatio * ScreenUtils.getScreenWidth()).toInt()
            mBinding.gameParentLayout.layoutParams = params
            val corner = UIUtil.dpToPx(12).toFloat()
            mBinding.gameParentLayout.setCornerRightTop(corner)
            mBinding.gameParentLayout.setCornerLeftTop(corner)
        }
        mBinding.emptyView.assignTargetListView(this.gameWebView)
        // The callback is attached before loadGame so the first page's start, error and finish
        // events reach it.
        this.gameWebView?.setGameJsCallBack(this.mGameJsCallBack)
        loadGame()
        // Needed for onEventGameCoinUpdate to be called; it is paired with the unregister call in
        // onDestroy.
        BaseEventSubscriber.register(this)
        mBinding.emptyView.setOnRetryButtonClickListener(object :
            EmptyView.OnRetryButtonClickListener {
            override fun onRetryButtonClick() {
                loadGame()
            }
        })
        mBinding.closeIv.setOnThrottledClickListener {
            finish()
        }
        // The back path, unlike the close button, sends the refresh event first; the callback then
        // disables itself before re-dispatching, so the default back handling runs instead of this
        // callback being invoked again.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                sendBottomGameRefresh()

                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        })
    }

    override fun getViewBinding(): ActivityGameWebviewBinding {
        return ActivityGameWebviewBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Offline shows the no-network empty view, whose retry button calls this method again; online
     * with an empty URL, or on any exception, the screen finishes.
     */
    private fun loadGame() {
        try {
            if (NetworkUtils.isConnected()) {
                if (TextUtils.isEmpty(url)) {
                    finish()
                    return
                }
                mBinding.emptyView.hideEmptyView()
                // The isEmpty check above rules out null here, which the !! relies on.
                gameWebView?.loadUrl(url!!)
            } else {
                mBinding.emptyView.showContent(
                    UIUtil.getString(R.string.text_no_network_title),
                    UIUtil.getString(R.string.text_no_network_desc),
                    UIUtil.getString(R.string.text_retry),
                    R.drawable.ic_no_network,
                    true,
                    true
                )
            }
        } catch (e: Exception) {
            finish()
        }
    }

    // Callback methods not overridden here are handled by a proxy that does nothing.
    private val mGameJsCallBack: GameJsCallBack =
        object : GameJsCallBack by (Proxy.newProxyInstance(
            GameJsCallBack::class.java.classLoader,
            arrayOf<Class<*>>(GameJsCallBack::class.java),
            InvocationHandler { _, _, _ -> Unit }
        ) as GameJsCallBack) {
            // lifecycleScope runs the block on the main thread and drops it once the activity is
            // destroyed.
            override fun closeGame(jsonObject: JSONObject?) {
                lifecycleScope.launch(
                    GlobalCoroutineExceptionHandler(
                        -1,
                        ""
                    )
                ) {
                    this@WebViewGameActivity.finish()
                }
            }

            // Once the game reports it has initialised, the close icon is hidden, so the game is
            // then expected to offer its own way out through closeGame.
            override fun gameInitFinish(jsonObject: JSONObject?) {
                lifecycleScope.launch(
                    GlobalCoroutineExceptionHandler(
                        -1,
                        ""
                    )
                ) {
                    with(this@WebViewGameActivity) {
                        hideCloseIcon()
                    }

                }
            }

            // Together with onPageStarted and onReceivedError: start clears the flag and shows the
            // icon, an error sets the flag, and finish shows the icon again only if the flag is
            // set, so a failed page can still be closed.
            override fun onPageFinished(
                view: WebView?,
                url: String?
            ) {
                if (hasLoadError) {
                    this@WebViewGameActivity.showCloseIcon()
                }
            }

            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?
            ) {
                hasLoadError = false
                this@WebViewGameActivity.showCloseIcon()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                this@WebViewGameActivity.hasLoadError = true
            }

            // Routed through lifecycleScope so opening the wallet happens on the main thread.
            override fun recharge(jsonObject: JSONObject?) {
                lifecycleScope.launch(
                    GlobalCoroutineExceptionHandler(
                        -1,
                        ""
                    )
                ) {
                    this@WebViewGameActivity.openCoinExchange()
                }
            }
        }


    private fun hideCloseIcon() {
        mBinding.closeIv.visibility = View.GONE
    }

    /**
     * The page is blanked and its history cleared, then the view is detached from the container
     * before releaseWebView, and the field is nulled so later callbacks going through ?. do
     * nothing.
     */
    override fun onDestroy() {
        gameWebView?.loadUrl("")
        gameWebView?.clearHistory()
        mBinding.gameWebviewContainer.removeAllViews()
        gameWebView?.releaseWebView()
        gameWebView = null
        BaseEventSubscriber.unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventGameCoinUpdate(gameCoinUpdateEvent: GameCoinUpdateEvent?) {
        if (gameCoinUpdateEvent != null) {
            gameWebView?.dispatchJsMessage(
                "refreshCoin"
            )
        }
    }

    private fun sendBottomGameRefresh() {
        NotifyDispatcher.dispatchEvent(
            BottomGameRefreshEvent(false)
        )
    }

    private fun showCloseIcon() {
        mBinding.closeIv.visibility = View.VISIBLE
    }

    private fun openCoinExchange() {
        // The launched coroutine may run while the activity is finishing, so the report and wallet
        // launch happen only while it is still alive.
        if (ActivityUtils.isActivityAlive(this)) {
            LiveGameReport.send("click_roomgame_exchange")
            WalletActivity.launch(
                this,
                0,
                1,
                false
            )
        }
    }
}
