/*
 * Shows one room category's paged list of live rooms in a RecyclerView fragment, topped by a stack
 * of optional header views that are rebuilt from each first-page response. loadData, onRetry and
 * doRefresh reset page to 0 and call requestRoomList, whose success path runs
 * applyRoomInfoToViews. That method rebuilds the headers and then calls loadRooms, which sets or
 * appends the adapter data and advances page. Each header's slot is computed from the slot of the
 * header before it, so the order of the update calls matters. Follow-living data arrives through
 * the FollowLivingDataRepository listener, and visibility changes drive banner autoplay, tab
 * reporting and a stale-data reload.
 */
package com.live.honey.module.hot.live.hot

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.elmelin.hiui.util.setMaxFlingVelocity
import com.elmelin.hiui.viewpager2.IPagerFragment
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.base.ktx.KtxBaseRVFragment
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.base.ktx.KtxOnFragmentVisibleListener
import com.live.honey.bean.BannerBean
import com.live.honey.bean.BasePaging
import com.live.honey.bean.FollowLivingData
import com.live.honey.bean.HotListRoomInfo
import com.live.honey.bean.RoomCategory
import com.live.honey.bean.SimpleRoomInfo
import com.live.honey.bean.event.ActivityCenterReceiveEvent
import com.live.honey.databinding.FragmentPartyLiveListBinding
import com.live.honey.debugger.SwitchDebugger
import com.live.honey.live.LiveActivity
import com.live.honey.live.LiveReport
import com.live.honey.module.hot.live.FollowLivingDataRepository
import com.live.honey.module.hot.live.adapter.HotLiveRoomAdapter
import com.live.honey.module.hot.live.api.GetRoomListByTagRequest
import com.live.honey.module.hot.view.RoomListActivityCenterHeaderView
import com.live.honey.module.hot.view.RoomListBannerHeaderView
import com.live.honey.module.hot.view.RoomListBannerListHeaderView
import com.live.honey.module.hot.view.RoomListCountryHeaderView
import com.live.honey.module.hot.view.RoomListFollowingHeaderView
import com.live.honey.module.hot.view.RoomListHotActivityHeaderView
import com.live.honey.module.hot.view.RoomListOperatorHeaderView
import com.live.honey.module.hot.view.RoomListRoomGameModuleHeaderView
import com.live.honey.module.hot.view.RoomListTitleHeaderView
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.view.EmptyView
import com.live.honey.view.banner.BannerView
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.thread.MainThreadExecutor

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 * 直播间内容列表页
 */
open class BaseLivingRoomTabFragment : KtxBaseRVFragment<FragmentPartyLiveListBinding>(
    FragmentPartyLiveListBinding::inflate), KtxOnFragmentVisibleListener, IPagerFragment,
    FollowLivingDataRepository.FollowLivingDataListener {

    /**
     * Index in the first-page list where a type-3 follow placeholder item is inserted; 0 or less
     * turns the inline card off. It is set from each first-page response and may be clamped down
     * to the list size in loadRooms.
     */
    private var followLivingIndex = 0

    /**
     * Offset sent with the next request; 0 marks the first page. It is replaced by
     * paging.nextOffset after each page that has a successor, and reset to 0 by doRefresh.
     */
    private var page = 0
    /**
     * Guards requestRoomList against overlapping requests; it is only cleared in the request's
     * onFinish.
     */
    private var loading = false

    /**
     * Read from the "KEY_CATEGORY" argument in initOnCreateView. While it is null no request is
     * made; showType 1 enables the inline follow card and showType 2 switches to a two-column
     * grid.
     */
    private var category: RoomCategory? = null

    /**
     * 顶部banner
     */
    private var bannerHeaderView: RoomListBannerHeaderView? = null
    /**
     * Header views are created on first use by the build methods, reused on later responses, and
     * set back to null when their header is removed.
     */
    private var hotActivityHeaderView: RoomListHotActivityHeaderView? = null
    private var gameModuleHeaderView: RoomListRoomGameModuleHeaderView? = null
    private var followingHeaderView: RoomListFollowingHeaderView? = null
    private var operatorHeaderView: RoomListOperatorHeaderView? = null
    private var activityCenterHeaderView: RoomListActivityCenterHeaderView? = null
    private var countryHeaderView: RoomListCountryHeaderView? = null
    private var titleHeaderView: RoomListTitleHeaderView? = null
    private var bannerListHeaderView: RoomListBannerListHeaderView? = null

    /**
     * 运营banner
     */
    private var operatorHeaderPosition = 0
    /**
     * Adapter header slots. Each update method starts from the slot of the header placed before it
     * and adds one only when its own header is shown.
     */
    private var activityCenterHeaderPosition = 0
    private var followingHeaderPosition = 0
    private var bannerHeaderPosition = 0
    private var hotActivityHeaderPosition = 0
    private var countryHeaderPosition = 0
    private var bannerListHeaderPosition = 0
    private var gameModuleHeaderPosition = 0
    private var titleHeaderPosition = 0
    /**
     * Time of the last visible transition; onVisibilityChanged compares it against a three-minute
     * threshold.
     */
    private var lastRefreshTime = 0L
    /**
     * Set through setHidden and combined with fragment visibility, so a hidden tab counts as not
     * visible.
     */
    private var hidden = false

    /**
     * True only while the normal-type banner header is in the adapter; banner exposure reports are
     * sent only when it is set.
     */
    private var bannerShown = false
    /**
     * Held as a Lazy so the adapter is created on first access through hotLiveRoomAdapter.
     */
    private val adapterLazy = lazy {
        createAdapter()
    }
    private val hotLiveRoomAdapter: HotLiveRoomAdapter by adapterLazy

    /**
     * Passes the adapter's current data and the new page's rooms to a FilteringListTask. Its
     * onPostExecute either replaces the adapter data (first page) or appends to it, then updates
     * load-more state from the paging flags.
     */
    @SuppressLint("StaticFieldLeak")
    private fun loadRooms(paging: BasePaging<SimpleRoomInfo>) {
        // Captured before the task runs, so the result is handled as first page or later page
        // according to the state at the time of the request.
        val isFirstPage = isFirstPage()
        object : HotLivingRoomPresenter.FilteringListTask(isFirstPage) {
            override fun onPostExecute(result: MutableList<SimpleRoomInfo>) {
                if (!isAlive()) return
                // A later-page result that arrives after page was reset to 0 by a refresh is
                // dropped; otherwise the value captured when the task started decides.
                if (!isFirstPage && this@BaseLivingRoomTabFragment.isFirstPage()) return
                if (isFirstPage) {
                    // Worked example: followLivingIndex 4 with 10 filtered rooms puts the follow
                    // card at index 4. With only 3 rooms, the index is clamped to 3 and the card
                    // goes at the end, so updateFollowingList later targets the card's actual
                    // position.
                    if (followLivingIndex > 0 && category != null && category!!.showType == 1) {
                        val follow = SimpleRoomInfo()
                        follow.type = 3
                        if (result.size >= followLivingIndex) {
                            result.add(followLivingIndex, follow)
                        } else {
                            followLivingIndex = result.size
                            result.add(follow)
                        }
                    }
                    hotLiveRoomAdapter.setNewData(result)
                    scrollTop()
                } else {
                    hotLiveRoomAdapter.addData(result)
                }
                // With a next page, page advances to nextOffset and load-more stays open.
                // Otherwise loadMoreEnd(true) closes it.
                if (paging.isHasNext) {
                    page = paging.nextOffset
                    hotLiveRoomAdapter.loadMoreComplete()
                } else {
                    hotLiveRoomAdapter.loadMoreEnd(true)
                }
            }
        }.apply {
            setCurrentList(hotLiveRoomAdapter.data)
            setNewList(paging.lists)
        }.execute()
    }

    private fun isFirstPage(): Boolean {
        return page == 0
    }

    /**
     * Does nothing while category is null or a request is in flight. A category without an id
     * would be sent as 0.
     */
    private fun requestRoomList() {
        if (category == null) return
        if (loading) return
        loading = true
        GetRoomListByTagRequest(
            page,
            category?.id ?: 0
        ).holdBy(this)
            .execute(object : RequestCallback<HotListRoomInfo>() {
                override fun onSuccess(status: Int, bean: HotListRoomInfo?) {
                    super.onSuccess(status, bean)
                    if (!isAlive()) return
                    // A null body is handled like an empty list: it is reported and the full empty
                    // view is shown instead of the list.
                    bean?.let {
                        applyRoomInfoToViews(it)
                    } ?: run {
                        val category = this@BaseLivingRoomTabFragment.category
                        LiveReport.reportShowEmptyRoomList(
                            "show_roomlist_empty",
                            category?.id
                        )
                        showEmptyView(
                            R.string.empty_live_room_list,
                            R.drawable.ic_empty_dark,
                            true
                        )
                    }
                }

                override fun onError(status: Int, em: String) {
                    super.onError(status, em)
                    if (!isAlive()) return
                    val category = this@BaseLivingRoomTabFragment.category
                    LiveReport.reportShowEmptyRoomList(
                        "show_roomlist_empty",
                        category?.id
                    )
                    // Status -1002 shows the no-network view with a retry action; any other error
                    // shows the error message with the dark empty icon.
                    if (status == -1002) {
                        showEmptyView(
                            getString(R.string.text_no_network_title),
                            getString(R.string.text_no_network_desc),
                            getString(R.string.text_retry),
                            R.drawable.ic_no_network,
                            true,
                            true
                        )

                    } else {
                        showError(em, R.drawable.ic_empty_dark)

                    }
                }

                // Runs in both the success and the error path, hiding the loading and refresh
                // indicators and clearing loading so the next refresh or load-more can start.
                override fun onFinish() {
                    super.onFinish()
                    hideLoading()
                    closeRefresh()
                    loading = false
                }
            })
    }

    /**
     * The following header always receives the list. The inline follow card is updated only when
     * an insert index was set and the category uses showType 1.
     */
    private fun updateFollowingList(list: List<FollowLivingData>?) {
        followingHeaderView?.setData(list)
        if (followLivingIndex > 0 && category != null && category!!.showType == 1) {
            hotLiveRoomAdapter.updateFollowingData(followLivingIndex, list)
        }
    }

    /**
     * First in the header chain. The slot is -1 when no normal banner is shown, so the next header
     * that is shown lands at slot 0. Banners of any other show type are left to
     * updateBannerListHeader.
     */
    private fun updateBannerHeader(info: HotListRoomInfo) {
        bannerHeaderPosition = -1
        bannerShown = false
        if (CommonUtil.isNullOrEmpty(info.banners)) {
            if (bannerHeaderView != null) {
                hotLiveRoomAdapter.removeHeaderView(bannerHeaderView)
                bannerHeaderView = null
            }
        } else {
            if (info.bannersShowType == HotListRoomInfo.BANNER_NORMAL_TYPE) {
                bannerHeaderPosition = 0
                hotLiveRoomAdapter.setHeaderView(buildBannerHeader(info), bannerHeaderPosition)
                bannerShown = true
            }
        }
    }

    /**
     * Placed directly after the following header, and only for the list-style banner type.
     */
    private fun updateBannerListHeader(info: HotListRoomInfo) {
        bannerListHeaderPosition = followingHeaderPosition
        if (CommonUtil.isNullOrEmpty(info.banners)) {
            if (bannerListHeaderView != null) {
                hotLiveRoomAdapter.removeHeaderView(bannerListHeaderView)
                bannerListHeaderView = null
            }
        } else {
            if (info.bannersShowType == HotListRoomInfo.BANNER_LIST_TYPE) {
                bannerListHeaderPosition = followingHeaderPosition + 1
                hotLiveRoomAdapter.setHeaderView(
                    buildBannerListHeader(info),
                    bannerListHeaderPosition
                )
            }
        }
    }

    /**
     * Example: with no banner, bannerHeaderPosition is -1, so a present activity event goes to
     * slot 0. When it is absent, the slot stays -1 and the next header starts from there.
     */
    private fun updateHotActivityHeader(info: HotListRoomInfo) {
        hotActivityHeaderPosition = bannerHeaderPosition
        if (info.activityEvent == null) {
            if (hotActivityHeaderView != null) {
                hotLiveRoomAdapter.removeHeaderView(hotActivityHeaderView)
                hotActivityHeaderView = null
            }
            return
        }
        hotActivityHeaderPosition = bannerHeaderPosition + 1
        hotLiveRoomAdapter.setHeaderView(
            buildHotActivityHeader(info),
            hotActivityHeaderPosition
        )
    }

    /**
     * Chained after the country header. The view itself is filled later by updateFollowingList,
     * not from this response.
     */
    private fun updateFollowingHeader(info: HotListRoomInfo) {
        followingHeaderPosition = countryHeaderPosition
        if (!info.followLivingHeader) {
            if (followingHeaderView != null) {
                hotLiveRoomAdapter.removeHeaderView(followingHeaderView)
                followingHeaderView = null
            }
            return
        }
        followingHeaderPosition = countryHeaderPosition + 1
        hotLiveRoomAdapter.setHeaderView(getFollowingHeaderView(), followingHeaderPosition)
    }

    /**
     * Chained after the banner-list header. It is shown whenever gameConfig is non-null.
     */
    private fun updateGameModuleHeader(info: HotListRoomInfo) {
        gameModuleHeaderPosition = bannerListHeaderPosition
        if (info.gameConfig == null) {
            if (gameModuleHeaderView != null) {
                hotLiveRoomAdapter.removeHeaderView(gameModuleHeaderView)
                gameModuleHeaderView = null
            }
            return
        }
        gameModuleHeaderPosition = bannerListHeaderPosition + 1
        hotLiveRoomAdapter.setHeaderView(buildGameModuleHeader(info), gameModuleHeaderPosition)
    }

    /**
     * Last in the chain. Example: banner at 0, no activity or operator, activity center at 1, no
     * country, following at 2, no banner list or game module, so the title goes to slot 3.
     */
    private fun updateTitleHeader(info: HotListRoomInfo) {
        if (TextUtils.isEmpty(info.listTitle)) {
            if (titleHeaderView != null) {
                hotLiveRoomAdapter.removeHeaderView(titleHeaderView)
                titleHeaderView = null
            }
            titleHeaderPosition = gameModuleHeaderPosition
            return
        }
        titleHeaderPosition = gameModuleHeaderPosition + 1
        hotLiveRoomAdapter.setHeaderView(buildTitleHeader(info), titleHeaderPosition)
    }

    /**
     * Chained after the hot-activity header, and shown only when operatorList has entries.
     */
    private fun updateOperatorHeader(info: HotListRoomInfo) {
        operatorHeaderPosition = hotActivityHeaderPosition
        if (CommonUtil.isNullOrEmpty(info.operatorList)) {
            if (operatorHeaderView != null) {
                hotLiveRoomAdapter.removeHeaderView(operatorHeaderView)
                operatorHeaderView = null
            }
        } else {
            operatorHeaderPosition = hotActivityHeaderPosition + 1
            hotLiveRoomAdapter.setHeaderView(buildOperatorHeader(info), operatorHeaderPosition)
        }
    }

    /**
     * Chained after the operator header.
     */
    private fun updateActivityCenterHeader(info: HotListRoomInfo) {
        activityCenterHeaderPosition = operatorHeaderPosition
        if (CommonUtil.isNullOrEmpty(info.activityCenter)) {
            if (activityCenterHeaderView != null) {
                hotLiveRoomAdapter.removeHeaderView(activityCenterHeaderView)
                activityCenterHeaderView = null
            }
        } else {
            activityCenterHeaderPosition = operatorHeaderPosition + 1
            hotLiveRoomAdapter.setHeaderView(
                buildActivityCenterHeader(info),
                activityCenterHeaderPosition
            )
        }
    }

    /**
     * Chained after the activity-center header. The following header reads this slot next.
     */
    private fun updateCountryHeader(info: HotListRoomInfo) {
        countryHeaderPosition = activityCenterHeaderPosition
        if (CommonUtil.isNullOrEmpty(info.countryList)) {
            if (countryHeaderView != null) {
                hotLiveRoomAdapter.removeHeaderView(countryHeaderView)
                countryHeaderView = null
            }
        } else {
            countryHeaderPosition = activityCenterHeaderPosition + 1
            hotLiveRoomAdapter.setHeaderView(
                buildCountryHeader(info),
                countryHeaderPosition
            )
        }
    }

    /**
     * Like the other build methods, it creates the view once when a context is available, then
     * rebinds data on every call. It returns null if no context was ever available.
     */
    fun buildTitleHeader(info: HotListRoomInfo): View? {
        if (titleHeaderView == null) {
            context?.let {
                titleHeaderView = RoomListTitleHeaderView(it)
            }
        }
        titleHeaderView?.setData(
            info.listTitle
        )
        return titleHeaderView
    }

    private fun createAdapter() = HotLiveRoomAdapter(null, 1)

    fun buildBannerListHeader(info: HotListRoomInfo): View? {
        if (bannerListHeaderView == null) {
            context?.apply {
                bannerListHeaderView = RoomListBannerListHeaderView(this)
            }
        }
        bannerListHeaderView?.setData(info.banners)
        return bannerListHeaderView
    }

    fun buildCountryHeader(info: HotListRoomInfo): View? {
        if (countryHeaderView == null) {
            context?.apply {
                countryHeaderView = RoomListCountryHeaderView(this)
            }
        }
        countryHeaderView?.setData(info.countryList)
        return countryHeaderView
    }

    /**
     * The page-change listener and click handler are attached only when the view is first created.
     * showBanners and autoplay are reapplied on every response.
     */
    fun buildBannerHeader(info: HotListRoomInfo): View? {
        context?.let {
            if (bannerHeaderView == null) {
                bannerHeaderView = RoomListBannerHeaderView(it)
                bannerHeaderView?.setSimpleOnPageChangeListener(object :
                    ViewPager.SimpleOnPageChangeListener() {
                    // Reports a banner exposure only when the parent fragment is absent or
                    // visible, the normal banner is shown, this tab is visible, and the selected
                    // position is within the banner count.
                    override fun onPageSelected(position: Int) {
                        val result = kotlin.run lit@{
                            val parent = parentFragment
                            if (parent == null || parent.isVisible) {
                                return@lit true
                            }
                            return@lit false
                        }
                        if (!result) return
                        if (bannerShown && isVisibleToUser()) {
                            if ((bannerHeaderView?.getBanner()?.count
                                    ?: 0) >
                                position
                            ) {
                                val banner =
                                    bannerHeaderView?.getBanner()?.getBanner(
                                        position
                                    )
                                banner?.apply {
                                    LiveReport.reportShowRoomBanner(
                                        id,
                                        this@BaseLivingRoomTabFragment.categoryId
                                    )
                                }
                            }
                        }
                    }
                })
                bannerHeaderView?.setOnBannerPageClickListener(this::handleBannerClick)
            }
        }
        bannerHeaderView?.showBanners(info.banners, categoryId)
        bannerHeaderView?.startAutoPlayWithFlag(true)
        return bannerHeaderView
    }

    fun buildHotActivityHeader(info: HotListRoomInfo): View? {
        if (hotActivityHeaderView == null) {
            context?.let {
                hotActivityHeaderView = RoomListHotActivityHeaderView(it)
            }
        }
        hotActivityHeaderView?.setData(info.activityEvent)
        return hotActivityHeaderView
    }

    /**
     * Created without data; the following list is pushed in separately through
     * updateFollowingList.
     */
    private fun getFollowingHeaderView(): View? {
        if (null == followingHeaderView) {
            context?.let {
                followingHeaderView = RoomListFollowingHeaderView(it)
            }
        }
        return followingHeaderView
    }

    fun buildOperatorHeader(info: HotListRoomInfo): View? {
        if (operatorHeaderView == null) {
            context?.apply {
                operatorHeaderView = RoomListOperatorHeaderView(this)
            }
        }
        operatorHeaderView?.bindData(info.operatorList, info.operatorListFold, true)
        return operatorHeaderView
    }

    fun buildActivityCenterHeader(info: HotListRoomInfo): View? {
        if (activityCenterHeaderView == null) {
            context?.apply {
                activityCenterHeaderView = RoomListActivityCenterHeaderView(this)
            }
        }
        // Sets the source values before the data is bound on every call.
        activityCenterHeaderView?.setSource(1, "1")
        activityCenterHeaderView?.setData(info.activityCenter)
        return activityCenterHeaderView
    }

    fun buildGameModuleHeader(info: HotListRoomInfo): View? {
        if (gameModuleHeaderView == null) {
            context?.apply {
                gameModuleHeaderView =
                    RoomListRoomGameModuleHeaderView(this)
            }
        }
        gameModuleHeaderView?.setData(info.gameConfig)
        return gameModuleHeaderView
    }


    /**
     * Returns an empty string while no category is set; it is used as the category key in reports
     * and banner setup.
     */
    val categoryId: String
        get() {
            val category = category ?: return ""
            return category.id.toString()
        }

    fun isVisibleToUser(): Boolean {
        return mIsVisible
    }

    /**
     * When visible and not hidden, resumes banner autoplay, reports the tab, and reloads if more
     * than 180000 ms have passed. Example: becoming visible 200000 ms after the last visible
     * transition triggers loadData. lastRefreshTime is reset on every visible transition, even
     * when no reload happens.
     */
    private fun onVisibilityChanged() {
        if (isVisibleToUser() && !hidden) {
            // 开启活动banner轮播
            bannerHeaderView?.startAutoPlay()
            // 上报直播tab栏显示
            LiveReport.reportShowRoomTab(categoryId)
            // 页面停留时间大于三分钟 Tab选中后刷新列表
            if (System.currentTimeMillis() - lastRefreshTime > 3 * 60 * 1000) {
                loadData()
            }
            lastRefreshTime = System.currentTimeMillis()
        } else {
            // 关闭活动banner轮播
            bannerHeaderView?.stopAutoPlay()
        }
    }

    /**
     * Lets the host mark the tab hidden or shown; the combined state is reevaluated immediately.
     */
    fun setHidden(hidden: Boolean) {
        this.hidden = hidden
        onVisibilityChanged()
    }

    /**
     * Does nothing until the game module header has been built.
     */
    fun updateGameModuleSource(source: String?) {
        gameModuleHeaderView?.setCoins(source)
    }

    /**
     * Headers are rebuilt only for the first page, in the order the slot chain needs: banner, hot
     * activity, operator, activity center, country, following, banner list, game module, title.
     * Later pages go straight to loadRooms.
     */
    private fun applyRoomInfoToViews(result: HotListRoomInfo) {
        if (isFirstPage()) {
            updateBannerHeader(result)
            updateHotActivityHeader(result)
            updateOperatorHeader(result)
            updateActivityCenterHeader(result)
            updateCountryHeader(result)
            updateFollowingHeader(result)
            updateBannerListHeader(result)
            updateGameModuleHeader(result)
            updateTitleHeader(result)
            updateFollowLivingState(result)
            // When no header source has content and the room list is also empty, the adapter is
            // cleared and the full empty view replaces the list; loadRooms is skipped.
            if (CommonUtil.allEmpty(
                    result.operatorList,
                    result.banners,
                    result.countryList,
                    result.activityCenter
                )
                && !result.followLivingHeader
                && !result.isShowGameConfig
            ) {
                if (CommonUtil.isNullOrEmpty(result.lists)) {
                    LiveReport.reportShowEmptyRoomList(
                        "show_roomlist_empty",
                        category?.id
                    )
                    hotLiveRoomAdapter.clear()
                    showEmptyView(R.string.empty_live_room_list, R.drawable.ic_empty_dark, true)
                    return
                }
                hideEmptyView()
            } else {
                // When headers exist but there are no rooms under a normal banner, an inline empty
                // view is placed below the headers instead of hiding them.
                if (CommonUtil.isNullOrEmpty(result.lists)
                    && result.bannersShowType == HotListRoomInfo.BANNER_NORMAL_TYPE
                ) {
                    showEmptyRoomView(result)
                }
                hideEmptyView()
            }
        }
        loadRooms(result)
    }

    /**
     * 更新我关注的状态
     */
    private fun updateFollowLivingState(result: HotListRoomInfo) {
        followLivingIndex = result.roomListFollowLivingIndex
        if ((followLivingIndex <= 0 || category == null || category!!.showType != 1)
            && !result.followLivingHeader
        ) {
            return
        }
        FollowLivingDataRepository.refreshFollowLivingData()
    }

    /**
     * Continues from the current page offset; report type 2 marks a load-more, while doRefresh
     * reports type 1.
     */
    override fun doLoadMore() {
        requestRoomList()
        LiveReport.reportRoomDataRefresh(2, categoryId)
    }

    /**
     * Resetting page first makes the response take the first-page path, which rebuilds the headers
     * and replaces the list.
     */
    override fun doRefresh() {
        page = 0
        requestRoomList()
        LiveReport.reportRoomDataRefresh(1, categoryId)
    }

    override fun onFragmentVisible(fragment: KtxLazyFragment<*>, visible: Boolean) {
        onVisibilityChanged()
    }

    override val adapter: BaseQuickAdapter<SimpleRoomInfo, BaseViewHolder>
        get() = hotLiveRoomAdapter

    override fun getFragment(): Fragment {
        return this
    }

    override fun getIconResId(): Int {
        return super.getIconResId()
    }

    /**
     * showType 2 uses a two-column grid, matching the spacing decoration added in
     * initOnCreateView; other types keep the base layout manager.
     */
    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return if (category != null && category!!.showType == 2) {
            GridLayoutManager(mContext, 2)
        } else super.getLayoutManager()
    }

    override fun getTitle(): CharSequence {
        return ""
    }

    /**
     * Registers the visibility, follow-data and event-bus listeners that onDestroy removes. The
     * fling velocity is capped at 6000 unless the debug switch enables fast velocity.
     */
    override fun initOnCreateView() {
        super.initOnCreateView()
        if (arguments != null) {
            category = arguments?.getSerializable("KEY_CATEGORY") as RoomCategory?
        }
        hotLiveRoomAdapter.setDisplayMode(category?.showType ?: 1)
        if (category != null && category!!.showType == 2) {
            mRecyclerView?.addItemDecoration(GridSpacingItemDecoration(2, 0, false))
        }
        lastRefreshTime = System.currentTimeMillis()
        inflateEmptyView?.setRetryEnabled(false)
        inflateEmptyView?.setEmptyTitleColor(UIUtil.getColor(R.color.white))
        inflateEmptyView?.setEmptyDescColor(UIUtil.getColor(R.color.color_ffffff60))
        addOnFragmentVisibleListener(this)
        FollowLivingDataRepository.addListener(this)
        BaseEventSubscriber.register(this)
        if (!SwitchDebugger.isFastVelocity) mRecyclerView?.setMaxFlingVelocity(6000)
    }

    /**
     * Shows the refresh indicator, then reloads from the first page.
     */
    override fun loadData() {
        super.loadData()
        setRefreshing(true)
        doRefresh()
    }

    /**
     * Unregisters the listeners and releases the banner, game module and operator views so they
     * stop running after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        BaseEventSubscriber.unregister(this)
        FollowLivingDataRepository.removeListener(this)
        bannerHeaderView?.releaseBanner()
        bannerHeaderView = null
        gameModuleHeaderView?.stopAnnounce()
        operatorHeaderView?.release()
        clearOnFragmentVisibleListener()
    }

    /**
     * Any activity-center event reloads the whole list from the first page on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventActivityCenterReceive(event: ActivityCenterReceiveEvent?) {
        if (event == null) return
        loadData()
    }

    /**
     * 点击RoomItem
     */
    override fun onListItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int
    ) {
        // Looks up the room through this fragment's adapter rather than the parameter. A null item
        // does nothing; otherwise the live room opens and the click is reported.
        val room = this.adapter.getItem(position)
        room?.apply {
            LiveActivity.startForLive(activity, roomId, "enterRoom", src, this)
            LiveReport.reportClickRoom(categoryId)
        }
    }

    /**
     * Stops banner autoplay while paused; onVisibilityChanged restarts it.
     */
    override fun onPause() {
        super.onPause()
        bannerHeaderView?.stopAutoPlay()
    }

    /**
     * Same path as loadData, but without calling the base loadData.
     */
    override fun onRetry() {
        setRefreshing(true)
        doRefresh()
    }

    /**
     * Opens the banner's action via GotoHelper and reports the click with the current category.
     */
    fun handleBannerClick(view: BannerView?, banner: BannerBean, position: Int) {
        GotoHelper.openGoto(activity, banner.action)
        LiveReport.reportClickRoomBanner(banner.id, categoryId)
    }

    /**
     * Cancels the adapter's shimmer animations when the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        hotLiveRoomAdapter.cancelShimmerAnimations()
    }

    /**
     * Lets the host trigger a full reload only while this tab is visible.
     */
    fun reloadIfVisible() {
        if (isVisibleToUser()) loadData()
    }

    /**
     * Builds a new 300 dp EmptyView on each call. setHeaderAndEmpty(true) lets it show together
     * with the header views.
     */
    private fun showEmptyRoomView(info: HotListRoomInfo) {
        LiveReport.reportShowEmptyRoomList(
            "show_roomlist_empty",
            category?.id
        )
        hotLiveRoomAdapter.setHeaderAndEmpty(true)
        activity?.apply {
            val emptyView = EmptyView(this)
            emptyView.layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dpToPx(300))
            emptyView.setEmptyDescColor(UIUtil.getColor(R.color.color_ffffff60))
            emptyView.showEmptyMessageWithOffset(
                R.string.empty_live_room_list,
                R.drawable.ic_empty_dark,
                true
            )
            hotLiveRoomAdapter.emptyView = emptyView
        }
    }

    /**
     * Ignored once the fragment is no longer alive. Otherwise the update is posted through
     * MainThreadExecutor so the header and adapter changes run on the main thread.
     */
    override fun onFollowLivingDataChanged(list: List<FollowLivingData>?) {
        if (!isAlive()) return
        MainThreadExecutor.post { updateFollowingList(list) }
    }

    companion object {
        /**
         * Stores the category under "KEY_CATEGORY", the key initOnCreateView reads it back from.
         */
        fun newInstance(category: RoomCategory): BaseLivingRoomTabFragment {
            val args = Bundle()
            args.putSerializable("KEY_CATEGORY", category)
            val fragment = BaseLivingRoomTabFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
