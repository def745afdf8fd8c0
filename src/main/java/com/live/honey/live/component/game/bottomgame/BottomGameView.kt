/*
 * Hosts an in-room game web page in a panel pinned to the bottom of the room layout, with an
 * operate bar, a close icon and an offline placeholder. init inflates the layout and finds the
 * containers, so views that setData adds later are only attached once init has run. setData
 * creates the web view, computes the panel height from the screen width and the bean's ratio, then
 * loads the game URL or shows the empty view when offline. updateHeight stores the height in
 * mHeight and RoomBottomGameManager.mGameHeight, and handleLayoutParams applies it to both
 * containers and dispatches BottomGameChangeEvent. exitGame, onReset and onDetach tear this state
 * back down.
 */
package com.live.honey.live.component.game.bottomgame

import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.graphics.Insets

import com.afollestad.materialdialogs.MaterialDialog
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.live.base.component.OrderIComponent
import com.live.honey.live.base.component.OrderIView
import com.live.honey.live.bean.RoomGameUrlBean
import com.live.honey.live.bean.RoomProfileFullBean
import com.live.honey.live.bean.RoomShowMode
import com.live.honey.live.component.ROOM_BOTTOM_GAME_BAR_HEIGHT
import com.live.honey.live.component.ROOM_BOTTOM_GAME_BAR_TOP_DIVIDER_HEIGHT
import com.live.honey.live.component.game.LiveGameReport
import com.live.honey.live.component.game.RoomBottomGameManager
import com.live.honey.live.event.BottomGameChangeEvent
import com.live.honey.live.repository.GameRepository
import com.live.honey.live.repository.RoomModeRepository
import com.live.honey.module.wallet.ui.WalletActivity
import com.live.honey.module.webview.GameJsCallBack
import com.live.honey.module.webview.WebViewGameActivity
import com.live.honey.module.webview.XGameWebView
import com.live.honey.util.AudioHelper
import com.live.honey.util.UIUtil
import com.live.honey.util.VolumeChangeListener
import com.live.honey.view.EmptyView
import com.live.honey.view.MaterialDialogFactory
import com.welvavik.core.thread.MainThreadExecutor
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.welvavik.core.util.utilcode.util.ViewUtils

import java.lang.reflect.Proxy

import kotlin.math.min

import org.json.JSONObject

class BottomGameView(
    parentLayout: FrameLayout?,
    viewType: Int
) : OrderIView<OrderIComponent<*>>(parentLayout, viewType), BottomGameIView, BottomGameBarOperateListener,
    VolumeChangeListener {

    /**
     * True while a game URL is loaded; handleLayoutParams uses it to stretch the panel outside
     * normal room mode, and changeRoomMode skips relayout while it is false.
     */
    private var isGaming = false
    /**
     * True when the current volume is zero or below; set by setData and onVolumeChange.
     */
    private var isMute: Boolean = false

    private var mRoomId: String? = null
    private var mGameUrl: String? = null
    private var mCloseIv: ImageView? = null
    /**
     * Panel height in pixels, including the bottom inset; zero collapses the panel.
     */
    private var mHeight: Int = 0
    /**
     * Set by onReceivedError and cleared when a page starts, so onPageFinished can tell whether
     * the load failed.
     */
    private var mHasError: Boolean = false
    private var mWebView: XGameWebView? = null
    private var mCloseMaterialDialog: MaterialDialog? = null
    private var mBottomGameView: View? = null
    private var mGameOperateBarView: BottomGameOperateBar? = null
    /**
     * The bottom value becomes the inner view's bottom padding; it is zeroed whenever the panel is
     * collapsed.
     */
    private var mViewInsets: Insets = Insets.NONE
    private var mEmptyView: EmptyView? = null
    private var mRoomGameView: RelativeLayout? = null
    private var mRoomGameEmptyView: View? = null
    private var mGameViewContainer: FrameLayout? = null

    // Callbacks not overridden here fall through to a no-op proxy
    private val mGameJsCallBack = object : GameJsCallBack by (Proxy.newProxyInstance(
        GameJsCallBack::class.java.classLoader,
        arrayOf(GameJsCallBack::class.java),
        NoOpGameJsCallBackHandler
    ) as GameJsCallBack) {
        // Callbacks that touch views or dialogs are posted through MainThreadExecutor rather than
        // run on the calling thread.
        override fun closeGame(p0: JSONObject?) {
            MainThreadExecutor.execute { this@BottomGameView.closeGame() }
        }

        override fun recharge(p0: JSONObject?) {
            MainThreadExecutor.execute { clickExchangeGameCoin() }
        }

        // Once the game reports it is ready, the native close icon and any pending exit dialog are
        // removed; the page can still ask to exit through closeGame.
        override fun gameInitFinish(p0: JSONObject?) {
            MainThreadExecutor.execute {
                hideCloseIv()
                dismissCloseMaterialDialog()
            }
        }

        // Each new load shows the close icon, so the user can leave while the page is still
        // loading.
        override fun onPageStarted(p0: WebView?, p1: String?, p2: Bitmap?) {
            mHasError = false
            showCloseIv()
        }

        override fun onReceivedError(p0: WebView?, p1: WebResourceRequest?, p2: WebResourceError?) {
            mHasError = true
        }

        // After a failed load the icon stays visible; after a successful one it stays until
        // gameInitFinish hides it.
        override fun onPageFinished(p0: WebView?, p1: String?) {
            if (mHasError) {
                showCloseIv()
            }
        }
    }

    /**
     * Replaces any open exit dialog with a confirm dialog whose positive action calls exitGame; if
     * createConfirmDialog returns null, nothing is shown.
     */
    private fun closeGame() {
        if (!ActivityUtils.isActivityAlive(activity)) return
        dismissCloseMaterialDialog()
        mCloseMaterialDialog = MaterialDialogFactory.createConfirmDialog(activity) {
            exitGame()
        }?.apply {
            title(R.string.text_exit_room_game)
            show()
        }
    }

    /**
     * Does nothing at all when the activity is no longer alive, including leaving the reference
     * set.
     */
    private fun dismissCloseMaterialDialog() {
        if (!ActivityUtils.isActivityAlive(activity)) return
        mCloseMaterialDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        mCloseMaterialDialog = null
    }

    /**
     * The outer view is bottom-aligned at mHeight, or MATCH_PARENT while gaming outside normal
     * room mode; the inner view always keeps mHeight. With isInit true no event is dispatched, so
     * the first inflate stays silent.
     */
    private fun handleLayoutParams(isInit: Boolean = false) {
        val params = mBottomGameView?.layoutParams as FrameLayout.LayoutParams?
            ?: FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.BOTTOM
        params.height = mHeight
        if (!RoomModeRepository.isNormalRoomMode() && isGaming) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        mBottomGameView?.layoutParams = params
        val roomParams = mRoomGameView?.layoutParams as RelativeLayout.LayoutParams?
            ?: RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        roomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        roomParams.height = mHeight
        mRoomGameView?.layoutParams = roomParams

        // The event carries the smaller of the panel and wheel-game heights in normal mode,
        // otherwise 0; for example mHeight 900 and mWheelGameHeight 700 give 700.
        val height = min(mHeight, RoomBottomGameManager.mWheelGameHeight)
            .let { if (RoomModeRepository.isNormalRoomMode()) it else 0 }
        if (!isInit) {
            NotifyDispatcher.dispatchEvent(BottomGameChangeEvent(2, height))
        }
        applyWindowInsetsView()
    }

    private fun hideCloseIv() {
        mCloseIv?.visibility = View.GONE
    }

    /**
     * Creates the icon only once, at 32dp, top-end, with the same 15dp end and top margins, and
     * hidden until showCloseIv.
     */
    private fun initCloseIv() {
        val parentLayout = mParentLayout
        if (mCloseIv == null && parentLayout != null) {
            mCloseIv = ImageView(parentLayout.context).apply {
                setImageResource(R.drawable.icon_32_pt_room_game_close)
                val size = UIUtil.dpToPxFloat(32F)
                val marginEnd = UIUtil.dpToPxFloat(15F)
                layoutParams = FrameLayout.LayoutParams(size, size).apply {
                    gravity = Gravity.TOP or Gravity.END
                    setMarginEnd(marginEnd)
                    topMargin = marginEnd
                }
                visibility = View.GONE
            }
        }
        // It is attached only when it has no parent, and the click listener is set at that moment,
        // so a release followed by a rebuild gets a fresh icon and listener.
        if (mCloseIv?.parent == null) {
            mCloseIv?.let { mGameViewContainer?.addView(it) }
            mCloseIv?.setOnThrottledClickListener { closeGame() }
        }
    }

    /**
     * Created once, bound to the web view, and shown as the offline state. Retry reloads only when
     * NetworkUtils.isConnected() returns true.
     */
    private fun initEmptyView() {
        val parentLayout = mParentLayout
        if (parentLayout != null) {
            // takeIf yields a null context once the view exists, so the setup below runs a single
            // time.
            val context = parentLayout.context.takeIf { mEmptyView == null }
            if (context != null) {
                mEmptyView = EmptyView(context).apply {
                    assignTargetListView(mWebView)
                }
                mEmptyView?.setEmptyTitleColor(UIUtil.getColor(R.color.black))
                mEmptyView?.setBackgroundResource(R.color.white)
                mEmptyView?.setOnRetryButtonClickListener(object : EmptyView.OnRetryButtonClickListener {
                    override fun onRetryButtonClick() {
                        if (NetworkUtils.isConnected()) {
                            refreshData()
                        }
                    }
                })
            }
        }
        // It is added to the container only if it is not attached yet; re-adding an attached view
        // would throw.
        mEmptyView?.takeIf { it.parent == null }?.also { mGameViewContainer?.addView(it) }
        mEmptyView?.showContent(
            UIUtil.getString(R.string.text_no_network_title), null, UIUtil.getString(R.string.text_retry),
            R.drawable.ic_no_network, true, true
        )
    }

    /**
     * Returns false when the web view cannot be built, after exitGame has collapsed the panel. A
     * null parent layout also ends up in the catch, because the failed !! raises an Exception.
     */
    private fun initWebView(): Boolean {
        if (mWebView == null) {
            mWebView = try {
                XGameWebView(mParentLayout!!.context)
            } catch (e: Exception) {
                HJLOG.error(TAG, "e: ${e.message}")
                Toaster.show("No WebView installed")
                exitGame()
                return false
            }
            // The JS callback is set only on a newly created view.
            mWebView?.setGameJsCallBack(mGameJsCallBack)
        }
        // It is reattached if it was detached, and the close icon is then added above it in the
        // same container.
        mWebView?.takeIf { it.parent == null }?.let { mGameViewContainer?.addView(it) }
        initCloseIv()
        return true
    }

    /**
     * Blanks the page, clears its history, detaches and releases the web view, and drops the close
     * icon and dialog. The next setData rebuilds both, while the empty view is kept.
     */
    private fun release() {
        mWebView?.apply {
            loadUrl("")
            clearHistory()
            mGameViewContainer?.removeView(this)
            releaseWebView()
        }
        mWebView = null
        mCloseIv?.let {
            mGameViewContainer?.removeView(it)
        }
        mCloseIv = null
        dismissCloseMaterialDialog()
    }

    private fun showCloseIv() {
        mCloseIv?.visibility = View.VISIBLE
    }

    private fun startFullGame() {
        if (ActivityUtils.isActivityAlive(activity)) {
            WebViewGameActivity.start(activity, mGameUrl, 1, 0.0)
        }
    }

    /**
     * The bottom inset is added only for a positive height; for example 900 with a 48px inset
     * gives 948, and 0 gives 0. The result is also published to RoomBottomGameManager.mGameHeight.
     */
    private fun updateHeight(height: Int) {
        val pureInsets = windowInsets
        mViewInsets = if (height > 0) {
            Insets.of(pureInsets.left, pureInsets.top, pureInsets.right, pureInsets.bottom)
        } else {
            Insets.of(pureInsets.left, pureInsets.top, pureInsets.right, 0)
        }
        mHeight = height + mViewInsets.bottom
        RoomBottomGameManager.mGameHeight = mHeight
    }

    override fun applyWindowInsetsView() {
        super.applyWindowInsetsView()
        mBottomGameView?.findViewById<View>(R.id.room_bottom_game_view)?.apply {
            // Pads the inner view by the bottom inset, so game content sits above the inset area
            // that mHeight already includes.
            setPadding(paddingLeft, paddingTop, paddingRight, mViewInsets.bottom)
        }
    }

    override fun changeRoomMode(last: Boolean?, current: RoomShowMode?) {
        // Runs unless last is exactly false; the empty view is visible only outside normal room
        // mode, and relayout happens only while gaming.
        if (last != false) {
            ViewUtils.setVisible(!RoomModeRepository.isNormalRoomMode(), mRoomGameEmptyView)
            if (!isGaming) return
            handleLayoutParams()
        }
    }

    override fun clickCloseGame() {
        closeGame()
    }

    override fun clickExchangeGameCoin() {
        if (!ActivityUtils.isActivityAlive(activity)) return
        LiveGameReport.send("click_roomgame_exchange")
        WalletActivity.launch(activity, 0)
    }

    override fun clickFullGame() {
        if (!ActivityUtils.isActivityAlive(activity)) return
        MaterialDialogFactory.createConfirmDialog(activity) {
            startFullGame()
            LiveGameReport.send("click_game_fullscreen_popup")
        }?.apply {
            title(text = UIUtil.getString(R.string.text_full_room_game))
            show()
        }
        LiveGameReport.send("click_game_fullscreen")
    }

    /**
     * true here asks for sound: the current volume is kept, or 40% of max is used when it is zero,
     * e.g. max 15 gives 6. false sets the volume to 0. The report sends 2 for sound on and 1 for
     * mute.
     */
    override fun clickMuteGame(isMute: Boolean?) {
        isMute ?: return
        mGameOperateBarView?.setMuteStatus(!isMute)
        if (isMute) {
            val volume = AudioHelper.getCurrentVolume() ?: 0
            AudioHelper.setVolume(if (volume > 0) volume else (AudioHelper.getMaxVolume() * DEFAULT_VOLUME).toInt())
        } else {
            AudioHelper.setVolume(0)
        }
        LiveGameReport.reportClickGameMute(if (isMute) 2 else 1)
    }

    /**
     * Blanks the page but keeps the web view, clears the repository's room data, and collapses the
     * panel; handleLayoutParams then dispatches the new height.
     */
    override fun exitGame() {
        isGaming = false
        mWebView?.loadUrl("")
        GameRepository.clearRoomData()
        updateHeight(0)
        handleLayoutParams()
    }

    /**
     * The layout is inflated only once, while the bar listener and volume listener are registered
     * on every call.
     */
    override fun init(bean: RoomProfileFullBean?) {
        mRoomId = bean?.roomId
        if (mBottomGameView == null) {
            val parentLayout = mParentLayout
            if (parentLayout != null) {
                mBottomGameView = View.inflate(parentLayout.context, R.layout.layout_room_bottom_game, null)
                addChildView(mBottomGameView)
                mGameOperateBarView = mBottomGameView?.findViewById(R.id.game_operate_bar_view)
                mGameViewContainer = mBottomGameView?.findViewById(R.id.game_view_container)
                mRoomGameView = mBottomGameView?.findViewById(R.id.room_bottom_game_view)
                mRoomGameEmptyView = mBottomGameView?.findViewById(R.id.room_bottom_game_empty_view)
                handleLayoutParams(isInit = true)
            }
        }
        mGameOperateBarView?.listener = this
        AudioHelper.addVolumeChangeListener(this)
    }

    /**
     * Unlike onReset, this also removes the volume listener and zeroes the height, which updates
     * RoomBottomGameManager without relayout.
     */
    override fun onDetach() {
        isGaming = false
        AudioHelper.removeVolumeChangeListener(this)
        updateHeight(0)
        release()
    }

    override fun onReset() {
        isGaming = false
        release()
    }

    override fun onVolumeChange(volume: Int) {
        isMute = volume <= 0
        mGameOperateBarView?.setMuteStatus(isMute)
    }

    /**
     * The coin refresh is forwarded to the page as a JS message.
     */
    override fun refreshCoin() {
        mWebView?.dispatchJsMessage("refreshCoin")
    }

    /**
     * Reloads the stored URL and is used by the empty view's retry button; it does nothing when no
     * URL is stored or it is empty.
     */
    override fun refreshData() {
        mGameUrl?.takeIf { it.isNotEmpty() }?.also {
            mEmptyView?.hideEmptyView()
            mWebView?.loadUrl(it)
            isGaming = true
        }
    }

    /**
     * The panel height is ScreenUtils.getScreenWidth() × hWRatio plus the bar height. For example, 1080 × 0.75
     * = 810, plus the full bar, or only its divider when showBar is false.
     */
    override fun setData(bean: RoomGameUrlBean?) {
        bean ?: return
        if (!initWebView()) return

        val gameBarHeight = if (bean.showBar) {
            ROOM_BOTTOM_GAME_BAR_HEIGHT
        } else {
            ROOM_BOTTOM_GAME_BAR_TOP_DIVIDER_HEIGHT
        }
        val height = (ScreenUtils.getScreenWidth() * bean.hWRatio).toInt() + gameBarHeight
        mGameOperateBarView?.visibility = if (bean.showBar) View.VISIBLE else View.GONE
        mGameOperateBarView?.setData(bean)
        // The bar's mute state is synced with the system volume on every setData.
        val volume = AudioHelper.getCurrentVolume() ?: 0
        isMute = volume <= 0
        mGameOperateBarView?.setMuteStatus(isMute)
        mGameUrl = bean.gameUrl
        HJLOG.debug(TAG, "mGameUrl：$mGameUrl")
        // With a non-empty URL the panel is sized and laid out before the network check, so an
        // offline start still shows the panel with the empty view.
        mGameUrl?.takeIf { it.isNotEmpty() }?.also {
            isGaming = true
            updateHeight(height)
            handleLayoutParams()
            if (!NetworkUtils.isConnected()) {
                initEmptyView()
                return
            }
            mEmptyView?.hideEmptyView()
            showCloseIv()
            // The return skips the collapse below; falling through means the URL was null or empty
            // or no web view exists.
            mWebView?.apply {
                loadUrl(it)
                return
            }
        }
        // Collapses the panel to zero height and dispatches that change.
        updateHeight(0)
        handleLayoutParams()
    }

    companion object {
        private const val TAG = "BottomGameView"
        /**
         * Fraction of the max volume used when sound is turned back on from zero.
         */
        private const val DEFAULT_VOLUME = 0.4
    }
}
