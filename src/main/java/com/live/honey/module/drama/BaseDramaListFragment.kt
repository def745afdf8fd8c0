/*
 * Shows one drama channel in a two-column grid that pages through DramaListViewModel, and decides
 * how a tapped drama is opened. initOnCreateView builds the view model for the channel id taken
 * from the arguments and observes its list and load-state LiveData. doRefresh and doLoadMore both
 * call loadDramaList, and the list observer either replaces or appends adapter data depending on
 * the view model's firstPage flag. A tap on a drama takes one of three paths, chosen by source and
 * by whether the user is already connected to a room. One path dispatches a DramaSwitchEvent, one
 * asks through a confirm dialog, and one opens a room or the standalone player, each reporting the
 * start through DramaReport.
 */
package com.live.honey.module.drama

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.elmelin.hiui.viewpager2.IPagerFragment
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.ktx.KtxBaseRVFragment
import com.live.honey.bean.drama.DramaChannelData
import com.live.honey.bean.drama.OPEN_NORMAL_DRAMA
import com.live.honey.bean.drama.OPEN_ROOM_DRAMA
import com.live.honey.databinding.FragmentFocusBaseListBinding
import com.live.honey.debugger.SwitchDebugger
import com.live.honey.live.LiveActivity
import com.live.honey.live.component.voiceConnection.media.ConnectManager
import com.live.honey.live.event.DramaSwitchEvent
import com.live.honey.live.floatWindow.screenFloatWindow.ScreenFloatManager
import com.live.honey.live.repository.RoomCreateRepository
import com.live.honey.module.config.ConfigUtil
import com.live.honey.module.drama.adapter.DramaListAdapter
import com.live.honey.module.drama.viewmodel.DramaListViewModel
import com.live.honey.module.drama.viewmodel.DramaViewModelFactory
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.util.UIUtil
import com.live.honey.videoplayer.VideoPlayerActivity
import com.live.honey.view.MaterialDialogFactory
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class BaseDramaListFragment :
    KtxBaseRVFragment<FragmentFocusBaseListBinding>(FragmentFocusBaseListBinding::inflate),
    IPagerFragment {

    /**
     * Copied from the "channel_id" argument in initOnViewCreate, and passed to the view model
     * factory, the player launch and every reportStart call in this fragment.
     */
    var channelId: String? = null

    /**
     * When this is "room", taps are turned into a DramaSwitchEvent instead of opening a screen;
     * any other value, including null, takes the out-of-room paths.
     */
    var source: String? = null

    override fun onListItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int,
    ) {
        // getDramaAdapterItem indexes the adapter data directly, so the elvis return only covers a
        // null element, not a position outside the list.
        val data = getDramaAdapterItem(position) ?: return
        if (TextUtils.equals(source, "room")) {
            // Inside a room the switch is only broadcast as an event for listeners, and no screen
            // is started from here.
            NotifyDispatcher.dispatchEvent(DramaSwitchEvent(data.dramaId))
            DramaReport.instance.reportStart(data.dramaId, channelId, "room", "room")
        } else {
            // A user already connected to a room must confirm through a dialog (or, as master of a
            // room drama, goes straight in) instead of the drama opening directly.
            if (ConnectManager.getConnectManager().isInRoom) {
                showSwitchDramaDialog(data)
            } else {
                // debug switch forces click type 1, otherwise the item's own click type is used
                val clickType = if (SwitchDebugger.isLogEnabled) {
                    OPEN_NORMAL_DRAMA
                } else {
                    data.clickType
                }
                // OPEN_ROOM_DRAMA opens the drama inside a room, creating one if needed; every
                // other click type plays it in VideoPlayerActivity.
                if (clickType == OPEN_ROOM_DRAMA) {
                    openDramaRoom(data.dramaId)
                } else {
                    //启动直播间外播放
                    VideoPlayerActivity.launch(activity,
                        data.dramaId,
                        channelId)
                    DramaReport.instance.reportStart(data.dramaId, channelId, "notinroom", "notinroom")
                }
            }
        }
    }

    override fun onRetry() {
        doRefresh()
    }

    private fun initOnViewCreate() {
        // Both keys are written by newInstance; if either is missing, the matching field stays
        // null.
        val channelId = arguments?.getString("channel_id")
        val source = arguments?.getString("source")
        this.channelId = channelId
        this.source = source
        var factory = DramaViewModelFactory(channelId)
        // The factory hands the channel id to the view model, and ViewModelProvider keeps that
        // instance scoped to this fragment across view recreation.
        mViewModel = ViewModelProvider(this, factory)[DramaListViewModel::class.java]

        // With clipToPadding off, grid rows can draw into the padding area that
        // getSystemUiConfiguration asks to be added for the navigation bar.
        mRecyclerView?.clipToPadding = false
        // The span count 2 must stay equal to the GridLayoutManager span count in
        // getLayoutManager, or the spacing would be computed for the wrong column.
        mRecyclerView?.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                UIUtil.getDimension(R.dimen.drama_list_margin), true
            )
        )
        dramaAdapter.setObject(this)
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view registers fresh ones without doubling callbacks.
        mViewModel.dramaList.observe(viewLifecycleOwner) {
            onDramaListChanged(it)
        }
        mViewModel.loadState.observe(viewLifecycleOwner) {
            onLoadStateChanged(it)
        }
    }

    /**
     * Confirm action for a non-room drama while connected to a room: it stops the screen float
     * window playback before launching the player outside the room.
     */
    private fun playDramaOutsideRoom(
        dramaChannelData: DramaChannelData,
        materialDialog: MaterialDialog,
    ) {
        //停止浮窗播放
        ScreenFloatManager.getInstance().release()
        //启动直播间外播放
        VideoPlayerActivity.launch(activity,
            dramaChannelData.dramaId,
            channelId)
        DramaReport.instance.reportStart(dramaChannelData.dramaId, channelId, "notinroom", "notinroom")
    }

    private fun joinRoomDrama(
        dramaChannelData: DramaChannelData,
        materialDialog: MaterialDialog,
    ) {
        openDramaRoom(dramaChannelData.dramaId)
    }

    /**
     * Applies the same debug override as onListItemClick. A room drama opens at once for the room
     * master. Anyone else sees a confirm dialog naming the current room, which leads to
     * joinRoomDrama. Any other drama always gets that dialog, which leads to playDramaOutsideRoom.
     */
    private fun showSwitchDramaDialog(dramaChannelData: DramaChannelData) {
        val clickType = if (SwitchDebugger.isLogEnabled) {
            OPEN_NORMAL_DRAMA
        } else {
            dramaChannelData.clickType
        }
        if (clickType == OPEN_ROOM_DRAMA) {
            if (ConnectManager.getConnectManager().isMaster) {
                openDramaRoom(dramaChannelData.dramaId)
            } else {
                val format =
                    String.format(UIUtil.getString(R.string.text_room_video_playing_open_room_drama_tip),
                        ConnectManager.getConnectManager().roomName)
                MaterialDialogFactory.createConfirmDialog(context = activity,
                    actionCallback = {
                        joinRoomDrama(dramaChannelData, it)
                    })?.message(text = format)
                    ?.show()
            }
        } else {
            val format =
                String.format(UIUtil.getString(R.string.text_room_video_playing_open_room_drama_tip),
                    ConnectManager.getConnectManager().roomName)
            MaterialDialogFactory.createConfirmDialog(context = activity,
                actionCallback = {
                    playDramaOutsideRoom(dramaChannelData, it)
                })?.message(text = format)?.show()
        }
    }

    /**
     * An empty ConfigUtil.roomId (null or "") means the user has no room yet, so a server-side
     * room is requested for this drama; otherwise the drama is started in the existing room.
     */
    private fun openDramaRoom(dramaId: String?) {
        val roomId = ConfigUtil.roomId
        if (TextUtils.isEmpty(roomId)) {
            //新建房间
            RoomCreateRepository.serverCreateRoom(context, this, dramaId)
        } else {
            //进入直播间
            LiveActivity.startDramaForLive(context, roomId, "dramalist", dramaId)
        }

        // Reported in both branches right after the request or launch is issued, not after room
        // creation succeeds.
        DramaReport.instance.reportStart(dramaId, channelId, "notinroom", "room")
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val systemUiConfiguration = super.getSystemUiConfiguration()
        systemUiConfiguration.applyNavigationBarWindowInsets = true
        // If the RecyclerView does not exist yet, no view is registered for navigation bar inset
        // padding.
        mRecyclerView?.let {
            systemUiConfiguration.paddingNavigationBarWindowInsetsViews.add(it)
        }
        return systemUiConfiguration
    }

    override fun getTitle(): CharSequence = ""


    /**
     * Every call to loadData runs a full refresh after the base class work.
     */
    override fun loadData() {
        super.loadData()
        doRefresh()
    }

    private fun onDramaListChanged(dramaList: List<DramaChannelData>?) {
        // firstPage is read from the view model when the list arrives. For example, a refresh that
        // returns an empty or null list clears the adapter and shows the empty view. An empty
        // later page leaves the current items untouched.
        if (mViewModel.firstPage) {
            dramaList?.takeIf { it.isNotEmpty() }?.run {
                hideEmptyView()
                dramaAdapter.setNewData(this)
            } ?: run {
                dramaAdapter.clear()
                showEmptyView(null, UIUtil.getString(R.string.no_content), null,
                    R.drawable.ic_empty_dark, true)
            }
        } else {
            dramaList?.takeIf { it.isNotEmpty() }?.run {
                dramaAdapter.addData(this)
            }
        }
    }

    /**
     * Every load state first closes the refresh indicator. A value of 1 completes the adapter's
     * current load-more cycle, and state_noMoreData ends load-more through loadMoreEnd(true). Any
     * other value only closes the refresh.
     */
    private fun onLoadStateChanged(loadState: Int?) {
        closeRefresh()
        when (loadState) {
            1 -> dramaAdapter.loadMoreComplete()
            DramaListViewModel.state_noMoreData -> dramaAdapter.loadMoreEnd(true)
        }
    }

    /**
     * Uses the argument-less loadDramaList, unlike doLoadMore, which passes false.
     */
    override fun doRefresh() {
        setRefreshing(true)
        mViewModel.loadDramaList()
    }

    override fun doLoadMore() {
        mViewModel.loadDramaList(false)
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(context, 2)
    }

    private fun createDramaAdapter(): DramaListAdapter = DramaListAdapter()

    /**
     * Created once per fragment instance, so the same adapter and its data outlive view
     * recreation; the adapter property override returns it to the base class.
     */
    val dramaAdapter: DramaListAdapter by lazy {
        createDramaAdapter()
    }

    override fun getFragment(): Fragment = this

    override fun initOnCreateView() {
        super.initOnCreateView()
        initOnViewCreate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dramaAdapter.setObject(this)
    }

    /**
     * No bounds check: a position outside data throws instead of returning null.
     */
    private fun getDramaAdapterItem(
        position: Int,
    ): DramaChannelData? =
        dramaAdapter.data[position]

    override val adapter: BaseQuickAdapter<DramaChannelData, BaseViewHolder>
        get() = dramaAdapter

    /**
     * Assigned in initOnViewCreate; reading it before that, from doRefresh, doLoadMore or an
     * observer, throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: DramaListViewModel

    companion object {

        /**
         * Stores both values as arguments so they survive fragment recreation and are read back in
         * initOnViewCreate.
         */
        fun newInstance(
            channelId: String,
            source: String?,
        ): BaseDramaListFragment {
            return BaseDramaListFragment().apply {
                arguments = Bundle().apply {
                    putString("channel_id", channelId)
                    putString("source", source)
                }
            }
        }
    }
}
