package com.live.honey.module.party

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import com.live.honey.R
import com.live.honey.bean.IndexBean
import com.live.honey.bean.IndexDataBean
import com.live.honey.bean.RoomCategory
import com.live.honey.bean.RoomStatusBean
import com.live.honey.live.LiveActivity
import com.live.honey.live.LiveReport
import com.live.honey.live.event.CreateRoomSucceedEvent
import com.live.honey.live.floatWindow.roomStatus.RoomStatusView
import com.live.honey.module.hot.live.collect.ui.CollectRoomActivityNew
import com.live.honey.module.hot.live.hot.BaseLivingRoomTabFragment
import com.live.honey.module.hot.live.hot.RoomSearchActivity
import com.live.honey.module.hot.live.hot.SpecialRoomListFragment
import com.live.honey.module.hot.live.hot.ThemeRoomListFragment
import com.live.honey.view.material.widget.BaseTabFragment
import com.welvavik.core.api.base.RequestCallback
import dm.c_2
import index.IndexDataRequest
import logging.AppLog
import me.IndexCache
import me.RoomIdCache
import progress.EventSubscriber
import progress.ProgressEvent
import refresh.IndexRefreshEvent
import roomstatus.RoomStatusRequest
import router.ActionRouter
import subscriber.CreateRoomSubscriber
import tab.TabInfo
import tabpage.TabPageCallback
import ui.CollectionUtils
import ui.ResUtils

class PartyFragment : BaseTabLayoutFragment(), TabPageCallback, View.OnClickListener {
    private var rootLayout: RelativeLayout? = null
    private var statusBarView: View? = null
    private var toolbar: Toolbar? = null
    private var rankButton: ImageView? = null
    private var roomButton: ImageView? = null
    private var searchButton: ImageView? = null
    private var roomStatusView: RoomStatusView? = null

    private var currentRoomId: String? = null
    private var tabItems = ArrayList<TabInfo>()
    private var dialog: Dialog? = null
    private var showRank = false;

    private val eventSubscriber = object : EventSubscriber() {
        override fun onEventMainThread(event: ProgressEvent) {
            for (fragment in childFragments) {
                // A child that is not a BaseLivingRoomTabFragment ends the whole loop, so children
                // after it get no progress update.
                val roomTabFragment = fragment as? BaseLivingRoomTabFragment ?: return
                roomTabFragment.setProgress(event.progress ?: 0.0)
                AppLog.d(TAG, "fragment: = " + roomTabFragment.id)
            }
        }
    }

    private val createRoomSubscriber: CreateRoomSubscriber<CreateRoomSucceedEvent?> = object : CreateRoomSubscriber<CreateRoomSucceedEvent?>() {
        override fun onEventMainThread(event: CreateRoomSucceedEvent?) {
            if (event == null || TextUtils.isEmpty(event.roomId)) {
                return
            }
            setCurrentRoomId(event.roomId)
        }
    }


    private val childFragments: List<Fragment> get() = childFragmentManager.fragments
    private val tabInfos: List<TabInfo> get() = tabItems
    private val defaultPage: Int
        get() {
            // With no tabs built yet, the default page is always 0.
            if (CollectionUtils.isEmpty(tabItems)) return 0
            val category = IndexCache.getRoomCategoryBean() ?: return 0
            val selectTab = category.selectTab
            val list: List<RoomCategory> = IndexCache.getRoomCategoryList()
            // indexOf compares against a RoomCategory built only from selectTab, so a match
            // depends on RoomCategory's equals. A miss gives -1, which falls back to the first
            // tab.
            val index = list.indexOf(RoomCategory(selectTab)).takeIf { it != -1 } ?: 0
            return index
        }

    /**
     * This getter has side effects. Every read sends the report and starts the create flow, so
     * reading it once in onClick performs the action.
     */
    private val startCreateRoom: Unit
        private get() {
            LiveReport.send("click_create_myroom")
            LiveActivity.startForCreate(activity)
        }


    private fun loadCurrentRoomId() {
        currentRoomId = RoomIdCache.loadRoomId()
    }

    private fun registerBuses() {
        eventSubscriber.register()
        createRoomSubscriber.register()
    }

    private fun loadRoomTabs() {
        if (IndexCache.hasIndexData()) {
            setupTabs()
        } else {
            loadIndexData()
        }
    }

    override fun setStatusBarColor(color: Int) {
        statusBarView?.setBackgroundColor(color)
    }

    private fun buildTabs(data: List<RoomCategory>) {
        for (item in data) {
            val bundle = Bundle()
            bundle.putSerializable("KEY_CATEGORY", item)
            // A type of 1 maps to a theme list. Every other type maps to a special list. Each tab
            // receives its category under KEY_CATEGORY.
            tabItems.add(
                if (item.getType() == 1) TabInfo(
                    item.getTitle(),
                    ThemeRoomListFragment::class.java, bundle
                ) else TabInfo(
                    item.getTitle(),
                    SpecialRoomListFragment::class.java, bundle
                )
            )
        }
        // Entries are appended to tabItems, which is not cleared here.
        setTabs(tabItems)
    }

    private fun refreshHeader() {
        updateHeaderIcons()
    }

    private fun setupTabs() {
        val data = IndexCache.getRoomCategoryList()
        buildTabs(data)
        val category = IndexCache.getRoomCategoryBean()
        showRank = category.showRank;
        refreshHeader()
    }

    private fun loadRoomStatus() {
        RoomStatusRequest().holdBy(this).execute(object : RequestCallback<RoomStatusBean>() {
            override fun onSuccess(code: Int, status: RoomStatusBean) {
                super.onSuccess(code, status)
                // A success with a null list leaves the status view unchanged.
                if (status.list != null) {
                    setRoomStatus(status.timer, status.list)
                }
            }

            override fun onError(code: Int, msg: String) {
                super.onError(code, msg)
                // On failure the view still receives data, with a null list.
                setRoomStatus(3, null)
            }
        })
    }

    private fun loadIndexData() {
        IndexDataRequest().holdBy(this).execute(object : RequestCallback<IndexDataBean?>() {
            override fun onSuccess(code: Int, data: IndexDataBean?) {
                super.onSuccess(code, data)
                if (data == null) return
                // The response can arrive after the fragment is removed. In that case the data is
                // neither cached nor used to build tabs.
                if (isAdded) {
                    IndexCache.saveIndex(IndexBean(data))
                    // This is posted after saveIndex so that listeners reading IndexCache see the
                    // new data.
                    c_2.b().i(IndexRefreshEvent())
                    setupTabs()
                }
            }

            override fun onError(code: Int, msg: String) {
                super.onError(code, msg)
            }
        })
    }

    private fun updateHeaderIcons() {
        // With no room id the button offers room creation. Otherwise it shows the icon for
        // entering the user's own room.
        roomButton?.setImageResource(if (TextUtils.isEmpty(currentRoomId)) R.drawable.m_room_create_icon else R.drawable.icon_party_header_back)

        if (rankButton != null) {
            // The rank button is hidden on every header refresh.
            rankButton?.visibility = View.GONE
        }
    }

    private fun setRoomStatus(timer: Int, data: List<RoomStatusBean.RoomStatusUser>?) {
        roomStatusView?.setData(timer, data)
    }

    private fun setCurrentRoomId(roomId: String) {
        // The new id is stored and shown only when RoomIdCache already holds an id. Otherwise the
        // event changes nothing here.
        if (RoomIdCache.cachedRoomId() != null) {
            RoomIdCache.saveRoomId(roomId)
            currentRoomId = roomId
            refreshHeader()
        }
    }

    override fun provideLayoutId(): Int = R.layout.fragment_party

    public override fun initOnCreateView() {
        super.initOnCreateView()
        rootLayout = mView.findViewById(R.id.root_layout)
        statusBarView = mView.findViewById(R.id.status_bg_view)
        initStatusBar()
        toolbar = mView.findViewById(R.id.toolbar)
        rankButton = mView.findViewById(R.id.listRank)
        roomButton = mView.findViewById(R.id.room)
        searchButton = mView.findViewById(R.id.search)
        roomStatusView = mView.findViewById(R.id.rv_room_status)
        rankButton?.setOnClickListener(this)
        roomButton?.setOnClickListener(this)
        searchButton?.setOnClickListener(this)
        roomStatusView?.setOnClickListener(this)
    }

    private fun initStatusBar() {
        val layoutParams = statusBarView?.layoutParams
        if (layoutParams != null) {
            layoutParams.height = ResUtils.getStatusBarHeight()
        }
        statusBarView?.layoutParams = layoutParams
    }

    override fun loadData() {
        // Subscribers are registered before the cached room id is read and the header is drawn, so
        // a room created during loading still updates the header.
        registerBuses()
        loadCurrentRoomId()
        refreshHeader()
        loadRoomTabs()
    }

    /**
     * Tabs are supplied later through setTabs in buildTabs, once category data is available.
     */
    override fun shouldDeferTabs(): Boolean = true

    override fun onTabsReady() {

    }

    override fun getDefaultPageIndex(): Int = defaultPage

    override fun refreshVisibleTabs() {
        if (isDetached || !isAdded) return
        for (fragment in childFragments) {
            // As with the progress loop, the first child of another type stops the walk, so later
            // children are not refreshed.
            val roomTabFragment = fragment as? BaseLivingRoomTabFragment ?: return
            if (roomTabFragment.isVisible && roomTabFragment.canRefresh()) {
                roomTabFragment.refreshData()
                AppLog.d(TAG, "fragment: = " + roomTabFragment.id)
            }
        }
    }

    override fun getTabInfos(): List<TabInfo> = tabInfos

    override fun onVisibilityChanged(visible: Boolean) {}

    override fun onTabSelected(
        position: Int,
        fragment: BaseTabFragment,
        pageTitle: CharSequence
    ) {
        super.onTabSelected(position, fragment, pageTitle)
        AppLog.d(TAG, "onTabChanged : position =$position , fragment : ${fragment.tabInfo}")
    }

    override fun onClick(v: View?) {
        // The click is passed to the GrowingIO autotrack hook before it is handled.
        ViewClickInjector.viewOnClick(this, v)
        when (v?.getId()) {
            R.id.listRank -> {
                val category = IndexCache.getRoomCategoryBean()
                // Without a rank action there is nothing to route to.
                if (category == null || TextUtils.isEmpty(category.rankAction)) return
                ActionRouter.route(activity, category.rankAction)
            }
            R.id.room ->
                if (TextUtils.isEmpty(currentRoomId)) {
                    startCreateRoom
                } else {
                    LiveActivity.startForLive(activity, currentRoomId, "enterRoom", "myRoom")
                }
            R.id.search -> RoomSearchActivity.launch(activity)
            R.id.rv_room_status -> {
                CollectRoomActivityNew.launch(activity)
                LiveReport.reportClickFavouriteList(1)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These unregister calls match the registrations in loadData, so events stop reaching a
        // fragment whose view is gone.
        eventSubscriber.unregister()
        createRoomSubscriber.unregister()
        roomStatusView?.resetFlipper()
        // A dialog still showing is dismissed, since its window would otherwise outlive the view.
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isDetached || !isAdded) return
        // Room status is fetched only when the fragment becomes visible again.
        if (!hidden) loadRoomStatus()
        for (fragment in childFragments) {
            // The first child that is not a room tab ends the loop, so later children are not told
            // about the hidden change.
            val roomTabFragment = fragment as? BaseLivingRoomTabFragment ?: return
            if (roomTabFragment.isVisible && roomTabFragment.canRefresh()) {
                roomTabFragment.notifyHiddenChanged(hidden)
            }
        }
    }
}
