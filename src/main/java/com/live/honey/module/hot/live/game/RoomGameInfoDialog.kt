/*
 * Shows a bottom-sheet dialog for one game: info, screenshot and rank sections sit as adapter
 * headers above a two-column, paged grid of live rooms, with a quick-start button below.
 * newInstance stores the game id and info and works out the dialog height from the sections that
 * will appear. setupViews then wires the grid and, through initData, adds the headers and loads
 * the first room page. Pages come from RoomGameModuleRepository by offset, and the adapter's
 * load-more callback calls requestRoomList again. Each header view is cached in a field, removed
 * before it is re-added, and removed for good in onDestroyView.
 */
package com.live.honey.module.hot.live.game

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.request.ResultData
import com.live.honey.bean.HotListRoomInfo
import com.live.honey.bean.roomlistgame.GameInfoBean
import com.live.honey.bean.roomlistgame.GameRoomQuickStartBean
import com.live.honey.databinding.LayoutRoomListGameInfoDialogBinding
import com.live.honey.live.LiveActivity
import com.live.honey.live.LiveReport
import com.live.honey.module.hot.live.RoomGameModuleRepository
import com.live.honey.module.hot.live.adapter.HotLiveRoomAdapter
import com.live.honey.module.hot.live.game.view.GameRoomDialogInfoHeaderView
import com.live.honey.module.hot.live.game.view.GameRoomDialogRankHeaderView
import com.live.honey.module.hot.live.game.view.GameRoomDialogScreenShotHeaderView
import com.live.honey.module.hot.view.RoomListTitleHeaderView
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractBottomDialogFragment
import com.welvavik.core.innergoto.GotoHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.math.abs

/**
 * Acts as its own click listener for the quick-start and close views, and as the adapter's
 * load-more listener.
 */
class RoomGameInfoDialog :
    AbstractBottomDialogFragment<LayoutRoomListGameInfoDialogBinding>(
        LayoutRoomListGameInfoDialogBinding::inflate
    ), View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * A null header field means that header is not attached, and each remove function resets its
     * field to null, so the next bind builds a fresh view.
     */
    private var infoHeaderView: GameRoomDialogInfoHeaderView? = null
    private var screenShotHeaderView: GameRoomDialogScreenShotHeaderView? = null
    private var rankHeaderView: GameRoomDialogRankHeaderView? = null
    private var titleHeaderView: RoomListTitleHeaderView? = null
    private var gameId: String? = null
    private var gameInfo: GameInfoBean? = null
    /**
     * Built lazily by the companion's createAdapter on first use; every access goes through the
     * roomAdapter getter.
     */
    private val adapter: HotLiveRoomAdapter by lazy { createAdapter() }
    /**
     * Offset sent with the next room request: 0 asks for the first page, and it moves forward only
     * when a response reports more pages.
     */
    private var offset = 0
    private var hasMore = false
    /**
     * Recomputed from offset on each successful response and read only inside requestRoomList.
     */
    private var firstPage = false
    /**
     * Filled once by setGameInfoData before the dialog is shown, then handed to the base class
     * through getHeight.
     */
    private var dialogHeight = 0

    override fun layoutId() = R.layout.layout_room_list_game_info_dialog

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val systemUiConfiguration = super.getSystemUiConfiguration()
        systemUiConfiguration.marginNavigationBarWindowInsetsViews.add(mViewBinding.quickStartView)
        systemUiConfiguration.marginNavigationBarWindowInsetsViews.add(mViewBinding.recyclerView)
        return systemUiConfiguration
    }

    override fun setupViews(contentView: View, savedInstanceState: Bundle?) {
        super.setupViews(contentView, savedInstanceState)
        // initView attaches the adapter and its load-more listener before initData adds headers
        // and may start the first room request.
        initView()
        initData()
    }

    private fun initView() {
        mViewBinding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        mViewBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val adapter = roomAdapter
                val headerLayoutCount = adapter.headerLayoutCount
                // When any header exists, adapter position 0 is the first header, so that row
                // keeps zero left and right insets.
                val itemPosition = parent.getChildAdapterPosition(view)
                // The first header row gets no horizontal inset
                if (headerLayoutCount > 0 && itemPosition == 0) {
                    outRect.left = 0
                    outRect.right = 0
                }
            }
        })
        mViewBinding.recyclerView.adapter = roomAdapter
        mViewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Uses the list's total scroll offset, not this event's dy. Past 20dp the title
                // and opaque bar show, and scrolling back within 20dp hides them again.
                val verticalDistance: Int = mViewBinding.recyclerView.computeVerticalScrollOffset()
                if (abs(verticalDistance) > UIUtil.dpToPx(20)) {
                    mViewBinding.titleTv.visibility = View.VISIBLE
                    mViewBinding.titleRl.setBackgroundColor(UIUtil.getColor(R.color.color_3d00a0))
                } else {
                    mViewBinding.titleTv.visibility = View.GONE
                    mViewBinding.titleRl.setBackgroundColor(UIUtil.getColor(R.color.transparent))
                }
            }
        })
        roomAdapter.setEnableLoadMore(true)
        // Binding to the RecyclerView lets the adapter call onLoadMoreRequested as the list nears
        // its end.
        roomAdapter.setOnLoadMoreListener(this, mViewBinding.recyclerView)
        roomAdapter.setOnItemClickListener { _, _, position ->
            if (!isShowing || !isAdded) return@setOnItemClickListener
            val item = roomAdapter.getItem(position)
            if (null != item) {
                LiveActivity.startForLive(activity, item.roomId, "enterRoom",item.src,item)
                dismiss()
            }
        }
        mViewBinding.quickStartView.setOnClickListener(this)
        mViewBinding.closeIv.setOnClickListener(this)
        // Starts in the same state as the unscrolled branch of the scroll listener.
        mViewBinding.titleTv.visibility = View.GONE
        mViewBinding.titleRl.setBackgroundColor(UIUtil.getColor(R.color.transparent))
    }

    override fun onLoadMoreRequested() {
        requestRoomList()
    }

    override fun getDim(): Float {
        // Dims the window behind the dialog at 0.4 strength.
        return 0.4f
    }

    override fun getHeight(): Int {
        return dialogHeight
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.quick_start_view -> quickStartGame()
            R.id.close_iv -> dismiss()
        }
    }

    private fun initData() {
        // With no game info, no header is built and no room request is made.
        val gameInfoBean: GameInfoBean? = gameInfo
        if (null != gameInfoBean) {
            mViewBinding.titleTv.text = gameInfoBean.info?.title
            // Clears any list title left from an earlier load. The title header returns only when
            // a first page arrives, so it ends up after the info, screenshot and rank headers.
            removeTitleHeader()
            addInfoHeader(gameInfoBean)
            addScreenShotHeader(gameInfoBean)
            addRankHeader(gameInfoBean)
            // Rooms are requested only when the game allows it, which matches the room-list space
            // that setGameInfoData reserved.
            if (gameInfoBean.showRooms) {
                mViewBinding.bottomBgView.visibility = View.VISIBLE
                requestRoomList()
            }
        }
    }

    private fun addInfoHeader(gameInfoBean: GameInfoBean) {
        removeInfoHeader()
        // The info header is added only when the bean carries info. addScreenShotHeader and
        // addRankHeader follow the same remove-then-maybe-add pattern.
        if (null != gameInfoBean.info) {
            val headerView = bindInfoHeader(gameInfoBean)
            headerView?.let { roomAdapter.addHeaderView(it) }
        }
    }

    private fun bindInfoHeader(gameInfoBean: GameInfoBean): GameRoomDialogInfoHeaderView? {
        // A view is created only while the fragment has a context. Without one, null comes back
        // and the header is skipped.
        if (null == infoHeaderView) {
            context?.let {
                infoHeaderView = GameRoomDialogInfoHeaderView(it)
            }
        }
        if (null != infoHeaderView) {
            infoHeaderView?.setData(gameInfoBean)
        }
        return infoHeaderView
    }

    private fun removeInfoHeader() {
        if (null != infoHeaderView) {
            // Detaches the view from the adapter before dropping the reference.
            roomAdapter.removeHeaderView(infoHeaderView)
            infoHeaderView = null
        }
    }

    private fun addScreenShotHeader(gameInfoBean: GameInfoBean) {
        removeScreenShotHeader()
        // No screenshot header is added for a null or empty screenshot list.
        if (!CommonUtil.isNullOrEmpty(gameInfoBean.screenShot)) {
            val headerView = bindScreenShotHeader(gameInfoBean)
            headerView?.let { roomAdapter.addHeaderView(it) }
        }
    }

    private fun bindScreenShotHeader(gameInfoBean: GameInfoBean): GameRoomDialogScreenShotHeaderView? {
        if (null == screenShotHeaderView) {
            context?.let {
                screenShotHeaderView = GameRoomDialogScreenShotHeaderView(it)
            }
        }
        if (null != screenShotHeaderView) {
            // Passes the screenshot width, height and list together. The height also feeds the
            // dialog height in setGameInfoData.
            screenShotHeaderView?.setShots(
                gameInfoBean.screenShotWidth,
                gameInfoBean.screenShotHeight,
                gameInfoBean.screenShot
            )
        }
        return screenShotHeaderView
    }

    private fun removeScreenShotHeader() {
        if (null != screenShotHeaderView) {
            roomAdapter.removeHeaderView(screenShotHeaderView)
            screenShotHeaderView = null
        }
    }

    private fun addRankHeader(gameInfoBean: GameInfoBean) {
        removeRankHeader()
        if (null != gameInfoBean.rankInfo) {
            val headerView = bindRankHeader(gameInfoBean)
            headerView?.let { roomAdapter.addHeaderView(it) }
        }
    }

    private fun bindRankHeader(gameInfoBean: GameInfoBean): GameRoomDialogRankHeaderView? {
        if (null == rankHeaderView) {
            context?.let {
                rankHeaderView = GameRoomDialogRankHeaderView(it)
            }
        }
        if (null != rankHeaderView) {
            rankHeaderView?.setData(gameInfoBean.rankInfo)
        }
        return rankHeaderView
    }

    private fun removeRankHeader() {
        if (null != rankHeaderView) {
            roomAdapter.removeHeaderView(rankHeaderView)
            rankHeaderView = null
        }
    }

    private fun addListTitleHeader(hotListRoomInfo: HotListRoomInfo) {
        removeTitleHeader()
        // An empty or null list title means no title header, even on the first page.
        if (!TextUtils.isEmpty(hotListRoomInfo.listTitle)) {
            val headerView = bindTitleHeader(hotListRoomInfo)
            headerView?.let { roomAdapter.addHeaderView(it) }
        }
    }

    private fun bindTitleHeader(hotListRoomInfo: HotListRoomInfo): RoomListTitleHeaderView? {
        if (null == titleHeaderView) {
            context?.let {
                titleHeaderView = RoomListTitleHeaderView(it)
            }
        }
        // The safe call skips setData when no context was available to build the view.
        titleHeaderView?.setData(hotListRoomInfo.listTitle)
        return titleHeaderView
    }

    private fun removeTitleHeader() {
        if (null != titleHeaderView) {
            roomAdapter.removeHeaderView(titleHeaderView)
            titleHeaderView = null
        }
    }

    private fun requestRoomList() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Fetches the page at the current offset. On success, the third element of the
            // returned data holds the page.
            val roomListResult = RoomGameModuleRepository.loadGameRoomList(this@RoomGameInfoDialog, gameId, offset)
            // Checked after the suspending load, because the dialog may have closed while waiting.
            if (!isShowing || !isAdded) return@launch
            if (roomListResult is ResultData.Success) {
                val roomListPair = roomListResult.data
                val hotListRoomInfo: HotListRoomInfo? = roomListPair.third
                if (null != hotListRoomInfo) {
                    // With offset 0 the list is replaced and the title header rebuilt. After a
                    // page whose nextOffset was, for example, 20, the next request sends offset 20
                    // and its rooms are appended.
                    firstPage = offset == 0
                    if (firstPage) {
                        addListTitleHeader(hotListRoomInfo)
                        roomAdapter.setNewData(hotListRoomInfo.lists)
                    } else {
                        roomAdapter.addData(hotListRoomInfo.lists)
                    }
                    hasMore = hotListRoomInfo.isHasNext
                    if (hasMore) {
                        // loadMoreComplete keeps paging open. loadMoreEnd(true) stops further
                        // load-more calls once the server reports no next page.
                        roomAdapter.loadMoreComplete()
                    } else {
                        roomAdapter.loadMoreEnd(true)
                    }
                    if (hasMore) {
                        // With no next page the offset stays put, which is harmless because
                        // load-more has already ended.
                        offset = hotListRoomInfo.nextOffset
                    }
                } else {
                    // A success carrying no page is treated the same as a failed request, so the
                    // adapter's failed load-more state lets the user retry.
                    roomAdapter.loadMoreFail()
                }
            } else {
                roomAdapter.loadMoreFail()
            }
        }
    }

    private fun quickStartGame() {
        lifecycleScope.launch(Dispatchers.Main) {
            // On success with a bean, reports the click, opens the bean's action and closes the
            // dialog. A failure or a null bean leaves the dialog open with no feedback.
            val quickStartResult = RoomGameModuleRepository.loadQuickStartGame(this@RoomGameInfoDialog, gameId)
            if (quickStartResult is ResultData.Success) {
                // Checked only on success, since the failure path touches no views.
                if (!isShowing || !isAdded) return@launch
                val result = quickStartResult.data
                val bean: GameRoomQuickStartBean? = result.third
                if (null != bean) {
                    LiveReport.reportClickRoomGame(bean.actionTypeSrc, "2","2")
                    GotoHelper.openGoto(context, bean.action)
                    dismiss()
                }
            }
        }
    }

    /**
     * Getter alias through which all code reads the lazily built adapter.
     */
    private val roomAdapter: HotLiveRoomAdapter
        get() = adapter

    override fun onDestroyView() {
        // Detaches all four cached header views and nulls their fields. The adapter is then
        // cleared before the base class tears down the view.
        removeInfoHeader()
        removeScreenShotHeader()
        removeRankHeader()
        removeTitleHeader()
        roomAdapter.clear()
        super.onDestroyView()
    }

    // The dialog height is the sum of the sections that will be shown
    private fun setGameInfoData(gameId: String?, gameInfo: GameInfoBean?) {
        this.gameId = gameId
        this.gameInfo = gameInfo
        // Resetting first keeps the height from accumulating if this runs more than once.
        dialogHeight = 0
        // The title bar and info header are always counted, even when the bean has no info.
        dialogHeight+=UIUtil.getDimensionPixelSize(R.dimen.game_info_title_header_height)
        dialogHeight+=UIUtil.getDimensionPixelSize(R.dimen.game_info_header_height)
        if (!CommonUtil.isNullOrEmpty(gameInfo?.screenShot)) {
            dialogHeight+=UIUtil.getDimensionPixelSize(R.dimen.game_info_screen_shot_top_margin)
            // screenShotHeight is in dp and converted here, so 180 adds dpToPxFloat(180) pixels. A
            // missing height adds 0.
            dialogHeight+=UIUtil.dpToPxFloat(gameInfo?.screenShotHeight?:0f).toInt()
        }
        if (null != gameInfo?.rankInfo) {
            dialogHeight+=UIUtil.getDimensionPixelSize(R.dimen.game_info_rank_top_padding)
            dialogHeight+=UIUtil.getDimensionPixelSize(R.dimen.game_info_rank_height)
            dialogHeight+=UIUtil.getDimensionPixelSize(R.dimen.game_info_rank_bottom_padding)
        }
        // Reserves the list-title block and one room-list height only when rooms will be
        // requested.
        if(null != gameInfo&&gameInfo.showRooms){
            dialogHeight+=UIUtil.getDimensionPixelSize(R.dimen.game_info_title_top_padding)
            dialogHeight+=UIUtil.getDimensionPixelSize(R.dimen.game_info_title_height)
            dialogHeight+=UIUtil.getDimensionPixelSize(R.dimen.game_info_title_bottom_padding)
            dialogHeight+=UIUtil.getDimensionPixelSize(R.dimen.game_info_room_list_height)
        }
        // Adds a fixed 100dp on top of the sections above.
        dialogHeight+=UIUtil.dpToPx(100)
    }

    companion object {
        /**
         * Sets the game id, the game info and the precomputed height on a new instance before it
         * is shown.
         */
        fun newInstance(gameId: String?, gameInfo: GameInfoBean?): RoomGameInfoDialog {
            val roomGameInfoDialog = RoomGameInfoDialog()
            roomGameInfoDialog.setGameInfoData(gameId, gameInfo)
            return roomGameInfoDialog
        }

        private fun createAdapter(): HotLiveRoomAdapter {
            return HotLiveRoomAdapter(null, 2)
        }
    }
}
