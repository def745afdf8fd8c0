/*
 * Shows an in-room game page in an XWebView placed inside an inflated container, and swaps in a
 * no-network placeholder when the device is offline. init inflates and attaches the container
 * once. In the web game mode it then either reloads the existing web view or builds a new one and
 * configures it in a posted runnable before the first load. changeRoomMode handles mode switches:
 * a UI change in game mode re-runs init with the stored profile, another change in game mode loads
 * the new URL, and a UI change out of the mode calls release. release, onDetach and onReset tear
 * the web view down.
 */
package com.live.honey.live.component.game.gamemode

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import com.elmelin.hiui.HJLOG
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.live.base.component.OrderIComponent
import com.live.honey.live.base.component.OrderIView
import com.live.honey.live.bean.RoomProfileFullBean
import com.live.honey.live.bean.RoomShowMode
import com.live.honey.live.component.ROOM_GAME_MODE_GAME_VIEW_TOP_MARGIN
import com.live.honey.live.component.ROOM_GAME_MODE_ONLINE_HEIGHT
import com.live.honey.live.component.ROOM_GAME_MODE_ONLINE_TOP_MARGIN
import com.live.honey.live.component.ROOM_ONLINE_START_MARGIN
import com.live.honey.live.repository.RoomModeRepository
import com.live.honey.module.login.ConfigRepository
import com.live.honey.module.webview.HJAppBridge
import com.live.honey.module.webview.HJUIBridge
import com.live.honey.module.webview.WebViewUtils
import com.live.honey.util.UIUtil
import com.live.honey.view.EmptyView
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.NetworkUtils
import com.welvavik.core.xwebview.XWebView

class GameModeGameView(layout: FrameLayout?, type: Int): OrderIView<OrderIComponent<*>>(layout, type), IGameModeGameView {

    /**
     * Root inflated from layout_room_mode_game_view, created at most once per instance; release
     * never clears it, so later init calls reuse it.
     */
    private var mGameModeGameView: View? = null
    /**
     * Child of the root that holds both the web view and the empty view.
     */
    private var mGameModeGameViewContainer: FrameLayout? = null
    private var mWebView: XWebView? = null
    private var mEmptyView: EmptyView? = null
    private var mRoomId: String? = null
    /**
     * Last URL passed to loadGame, reused by the retry button.
     */
    private var mGameUrl: String? = null

    /**
     * Profile from the last init, kept so a UI-changing mode switch can re-run init; release sets
     * it back to null.
     */
    private var mProfileBean: RoomProfileFullBean? = null

    companion object {
        private const val TAG = "GameModeGameView"
    }

    /**
     * Builds the no-network placeholder on first use, which needs the parent layout's context. It
     * attaches the placeholder to the container if it has no parent yet, then shows the retry
     * state on every call.
     */
    private fun initEmptyView() {
        if (mEmptyView == null && mEmptyView?.parent == null) {
            mParentLayout?.context?.let {
                mEmptyView = EmptyView(it)
                mEmptyView?.assignTargetListView(mWebView)
                mEmptyView?.setEmptyTitleColor(UIUtil.getColor(R.color.white))
                mEmptyView?.setEmptyDescColor(UIUtil.getColor(R.color.color_ffffff60))
                mEmptyView?.setBackgroundResource(R.color.transparent)
                mEmptyView?.setOnRetryButtonClickListener(object : EmptyView.OnRetryButtonClickListener {
                    override fun onRetryButtonClick() {
                        // Retry goes back through loadGame, so if the network is still down this
                        // placeholder is simply shown again.
                        loadGame(mGameUrl ?: "")
                    }
                })
            }
        }
        // The parent check stops repeated offline loads from adding the same view twice, which
        // addView would reject.
        if (mEmptyView != null && mEmptyView?.parent == null) {
            mGameModeGameViewContainer?.addView(mEmptyView)
        }
        mEmptyView?.showContent(
            UIUtil.getString(R.string.text_no_network_title),
            UIUtil.getString(R.string.text_no_network_desc),
            UIUtil.getString(R.string.text_retry),
            R.drawable.ic_no_network,
            true,
            true
        )
    }

    private fun isGameModeWebView(): Boolean {
        return RoomModeRepository.isGameModeWebView()
    }

    /**
     * Offline, this only shows the placeholder, but it still records url for retry. Online, it
     * hides any placeholder and loads url into the web view if one exists.
     */
    private fun loadGame(url: String) {
        mGameUrl = url
        if (!NetworkUtils.isConnected()) {
            initEmptyView()
            return
        }
        mEmptyView?.hideEmptyView()
        mWebView?.loadUrl(url)
    }

    /**
     * Stops the page, drops its history, then detaches and destroys the web view. The inflated
     * root and empty view stay in place, and a later call with no web view only clears the
     * profile.
     */
    private fun release() {
        mWebView?.apply {
            loadUrl("")
            clearHistory()
            mGameModeGameViewContainer?.removeView(this)
            destroyWebView()
        }
        mWebView = null
        mProfileBean = null
    }

    override fun changeRoomMode(isChangeUi: Boolean?, roomShowMode: RoomShowMode?) {
        HJLOG.debug(TAG, "changeRoomMode isChangeUi:$isChangeUi, mode:$roomShowMode")
        if (isGameModeWebView()) {
            // Entering the game mode with a UI change rebuilds through init; without one, only the
            // URL is swapped.
            if (isChangeUi == true) {
                init(mProfileBean)
                return
            }
            loadGame(roomShowMode?.detail?.url ?: "")
        } else {
            // Leaving the game mode without a UI change keeps the current web view as it is.
            if (isChangeUi == false) return
            release()
        }
    }

    override fun init(profileBean: RoomProfileFullBean?) {
        // Returns early unless the repository reports game-mode support, leaving mProfileBean and
        // mRoomId unchanged.
        if (!RoomModeRepository.isSupportGameModeType()) return
        mProfileBean = profileBean
        mRoomId = profileBean?.roomId
        // Inflated once and added through addChildView; repeated init calls skip this.
        if (mGameModeGameView == null && mParentLayout != null) {
            mGameModeGameView = View.inflate(mParentLayout!!.context, R.layout.layout_room_mode_game_view, null)
            mGameModeGameViewContainer = mGameModeGameView?.findViewById(R.id.game_view_container)
            addChildView(mGameModeGameView)
        }
        if (isGameModeWebView()) {
            try {
                val config = ConfigRepository.checkDomainEmpty()
                // Stops before any web view is created when the domain check returns true.
                if (config) return
                // An existing web view is only reloaded with the repository's current mode URL.
                if (mWebView != null) {
                    loadGame(RoomModeRepository.roomMode?.detail?.url ?: "")
                    return
                }
                mWebView = XWebView(mParentLayout!!.context)
                if (mWebView!!.parent == null) {
                    mGameModeGameViewContainer?.addView(mWebView)
                }
                mWebView?.setBackgroundColor(Color.TRANSPARENT)
                // Setup and the first load run later, after the view has been added to the
                // container. The null-safe calls cover the case where release clears mWebView
                // before the runnable runs.
                mWebView?.post {
                    mWebView?.setSession(SimpleUser.getSession())
                    mWebView?.setupWebView()
                    mWebView?.setWebUserAgent(WebViewUtils.getUserAgent())
                    mWebView?.bridgeProcessor?.setBridge(HJAppBridge(mWebView))
                    mWebView?.bridgeProcessor?.setBridge(HJUIBridge(mWebView, null))
                    loadGame(RoomModeRepository.roomMode?.detail?.url ?: "")
                }
            } catch (e: Exception) {
                HJLOG.error(TAG, "e: ${e.message}")
                Toaster.show("No WebView installed")
            }
        }
    }

    override fun initLayoutParams(topMargin: Int) {
        if (isGameModeWebView()) {
            // Adds the caller's top margin to the fixed online-row height and margins. For
            // example, topMargin 100 with constants summing to 60 gives 160.
            val totalHeight: Int =
                topMargin + ROOM_GAME_MODE_ONLINE_HEIGHT + ROOM_GAME_MODE_ONLINE_TOP_MARGIN + ROOM_GAME_MODE_GAME_VIEW_TOP_MARGIN
            // Height comes from the mode's ratio field (0 when absent) and totalHeight. The view
            // spans the full width minus equal start and end margins.
            val gameViewHeight = RoomModeRepository.getGameViewHeight(
                RoomModeRepository.roomMode?.detail?.whRadio ?: 0f,
                totalHeight
            )
            val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, gameViewHeight)
            // The top margin is totalHeight passed through applyWindowInsetsTop.
            lp.topMargin = applyWindowInsetsTop(totalHeight)
            lp.marginStart = ROOM_ONLINE_START_MARGIN
            lp.marginEnd = ROOM_ONLINE_START_MARGIN
            mGameModeGameView?.layoutParams = lp
        }
    }

    override fun onDetach() {
        release()
    }

    override fun onReset() {
        release()
    }
}
