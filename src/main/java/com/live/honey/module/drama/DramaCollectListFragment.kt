/*
 * Shows a two-column grid of collected dramas and decides what a tapped item opens: a live room, a
 * standalone player, or a return to the room that opened this list. initOnCreateView reads
 * channel_id and source from the arguments, builds the view model for that channel and observes
 * its list, load state and favorite updates. Refresh and load-more both call loadCollectList, and
 * the view model's firstPage flag then decides whether new data replaces or extends the adapter.
 * register/unregister and setObject(this)/setObject(null) are paired between initOnCreateView and
 * onDestroyView.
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
import com.blankj.utilcode.util.ActivityUtils
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class DramaCollectListFragment : KtxBaseRVFragment<FragmentFocusBaseListBinding>(
    FragmentFocusBaseListBinding::inflate
), IPagerFragment {

    private val dramaAdapter by lazy { createAdapter() }
    private var channelId: String? = null
    /**
     * Compared with "room" in onListItemClick to choose between the return-to-room branch and the
     * branches that open a drama from here.
     */
    private var source: String? = null
    private lateinit var viewModel: DramaListViewModel

    override fun getTitle(): CharSequence {
        return ""
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        return super.getSystemUiConfiguration().apply {
            applyNavigationBarWindowInsets = true
            paddingNavigationBarWindowInsetsViews.apply {
                // Only added when the RecyclerView already exists at this call; if it is null, no
                // view gets navigation bar padding.
                mRecyclerView?.let { add(it) }
            }
        }
    }

    private fun createAdapter(): DramaListAdapter {
        return DramaListAdapter()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // The span count of 2 must match the span count given to GridSpacingItemDecoration in
        // initOnCreateView.
        return GridLayoutManager(context, 2)
    }

    override fun initOnCreateView() {
        super.initOnCreateView()

        channelId = arguments?.getString("channel_id")
        source = arguments?.getString("source")
        // The factory receives channelId, so arguments must be set (see newInstance) before the
        // view is created.
        viewModel = ViewModelProvider(
            this,
            DramaViewModelFactory(channelId)
        )[DramaListViewModel::class.java]
        // Paired with unregister in onDestroyView; the view model stays registered only while this
        // view exists.
        viewModel.register()
        // Lets grid items scroll into the navigation bar padding added in getSystemUiConfiguration
        // instead of being clipped there.
        mRecyclerView?.clipToPadding = false

        mRecyclerView?.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                UIUtil.getDimension(R.dimen.drama_list_margin),
                true
            )
        )

        inflateEmptyView?.setEmptyDescColor(UIUtil.getColor(R.color.color_ffffff60))

        dramaAdapter.setObject(this)

        viewModel.apply {
            // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
            // even if the fragment survives.
            dramaList.observe(viewLifecycleOwner) { dataList ->
                onDramaListChanged(dataList)
            }
            loadState.observe(viewLifecycleOwner) { integer ->
                onLoadStateChanged(integer)
            }
            favoriteUpdate.observe(viewLifecycleOwner) { pair ->
                onDramaRemoved(pair)
            }
        }
    }

    override val adapter: BaseQuickAdapter<DramaChannelData, BaseViewHolder>
        get() = dramaAdapter

    override fun doRefresh() {
        // The spinner is closed by onLoadStateChanged, which calls closeRefresh for every emitted
        // state.
        setRefreshing(true)
        // Uses the default argument, whereas doLoadMore passes false; viewModel.firstPage later
        // tells onDramaListChanged whether to replace or append.
        viewModel.loadCollectList()
    }

    override fun doLoadMore() {
        viewModel.loadCollectList(false)
    }

    override fun loadData() {
        super.loadData()
        doRefresh()
    }

    override fun onListItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Entries may be null, so a null item makes the click do nothing.
        val item = dramaAdapter.data[position]
        item?.also { data ->

            if (!TextUtils.equals(source,"room")) {
                /// 不是来自直播间
                if (ConnectManager.getConnectManager().isInRoom()) {
                    // While already connected to a room, every click goes through the checks and
                    // dialogs in handleDramaClick.
                    handleDramaClick(data)
                } else {
                    // With SwitchDebugger.isLogEnabled the item's own clickType is ignored and the
                    // standalone player is always used.
                    val clickType =
                        if (SwitchDebugger.isLogEnabled) OPEN_NORMAL_DRAMA else data.clickType
                    if (clickType == OPEN_ROOM_DRAMA) {
                        openDramaInRoom(data.dramaId)
                    } else {
                        // 非房间内观看，在独立Activity播放
                        VideoPlayerActivity.launch(activity, data.dramaId, channelId)
                        DramaReport.instance.reportStart(
                            data.dramaId,
                            channelId,
                            "notinroom",
                            "notinroom"
                        )
                    }
                }
            } else {
                // The live room switches to the drama through this event. The hosting activity is
                // finished only when ActivityUtils.isActivityAlive(activity) returns true.
                NotifyDispatcher.dispatchEvent(DramaSwitchEvent(data.dramaId))
                DramaReport.instance.reportStart(
                    data.dramaId,
                    channelId,
                    "room",
                    "room"
                )
                if (ActivityUtils.isActivityAlive(activity)) {
                    activity?.finish()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.unregister()
        dramaAdapter.setObject(null)
    }

    private fun onLoadStateChanged(loadState: Int?) {
        // Runs for any state, including null, so the refresh spinner never stays on after a load
        // reports back.
        closeRefresh()
        loadState?.also {
            // A value of 1 finishes the current load-more, state_noMoreData ends paging, and any
            // other value leaves the footer as it is.
            if (it == 1) {
                dramaAdapter.loadMoreComplete()
            } else if (it == DramaListViewModel.state_noMoreData) {
                dramaAdapter.loadMoreEnd(true)
            }
        }
    }

    private fun onDramaListChanged(list: List<DramaChannelData>?) {
        // A refresh that returns an empty list clears the grid and shows the empty view, while an
        // empty later page changes nothing.
        if (viewModel.firstPage) {
            if (list.isNullOrEmpty()) {
                dramaAdapter.clear()
                showEmptyView(
                    null,
                    UIUtil.getString(R.string.no_content),
                    null,
                    R.drawable.ic_empty_dark,
                    true
                )
            } else {
                hideEmptyView()
                dramaAdapter.setNewData(list)
            }
        } else {
            if (!list.isNullOrEmpty()) {
                dramaAdapter.addData(list)
            }
        }
    }

    private fun onDramaRemoved(pair: Pair<*, Boolean>) {
        if (!pair.second) {
            // A false second value removes the first item whose dramaId equals pair.first; a true
            // value removes nothing.
            val index = dramaAdapter.data.indexOfFirst { it?.dramaId == pair.first }
            if (index > -1) {
                dramaAdapter.remove(index)
            }
        }
        // Checked for every update, so an adapter that is already empty shows the empty view even
        // when nothing was removed.
        if (dramaAdapter.isEmpty()) {
            showEmptyView(
                null,
                UIUtil.getString(R.string.no_content),
                null,
                R.drawable.ic_empty_dark,
                true
            )
        }
    }

    /**
     * 房间内观看
     */
    private fun handleDramaClick(data: DramaChannelData) {
        // Same debug override as in onListItemClick, applied again because this path is reached
        // separately.
        val clickType =
            if (SwitchDebugger.isLogEnabled) OPEN_NORMAL_DRAMA else data.clickType
        if (clickType == OPEN_ROOM_DRAMA) {
            // The room master opens the drama at once, while any other member must first confirm a
            // dialog naming the current room.
            if (ConnectManager.getConnectManager().isMaster) {
                openDramaInRoom(data.dramaId)
            } else {
                val content =
                    String.format(
                        UIUtil.getString(R.string.text_room_video_playing_open_room_drama_tip),
                        ConnectManager.getConnectManager().roomName
                    )
                // If the factory returns null, no dialog is shown and the click has no effect.
                MaterialDialogFactory.createConfirmDialog(
                    activity
                ) { dialog -> onJoinRoomConfirmed(data, dialog) }?.also {
                    it.message(text = content)
                    it.show()
                }
            }
        } else {
            // Non-room dramas use the same tip text; confirming leaves the room context and plays
            // in the standalone player.
            val content =
                String.format(
                    UIUtil.getString(R.string.text_room_video_playing_open_room_drama_tip),
                    ConnectManager.getConnectManager().roomName
                )
            MaterialDialogFactory.createConfirmDialog(
                activity
            ) { dialog -> onPlayOutsideRoomConfirmed(data, dialog) }?.also {
                it.message(text = content)
                it.show()
            }
        }
    }

    private fun onJoinRoomConfirmed(data: DramaChannelData, dialog: MaterialDialog) {
        openDramaInRoom(data.dramaId)
    }

    private fun onPlayOutsideRoomConfirmed(data: DramaChannelData, dialog: MaterialDialog) {
        // The floating screen window is released before the standalone player is started.
        ScreenFloatManager.getInstance().release()
        VideoPlayerActivity.launch(activity, data.dramaId, channelId)

        DramaReport.instance.reportStart(
            data.dramaId,
            channelId,
            "notinroom",
            "notinroom"
        )
    }

    private fun openDramaInRoom(dramaId: String?) {
        val roomId = ConfigUtil.roomId
        // With no stored room id a room is created on the server for this drama; otherwise the
        // existing room is opened with the "dramalist" tag.
        if (TextUtils.isEmpty(roomId)) {
            RoomCreateRepository.serverCreateRoom(context, this, dramaId)
        } else {
            LiveActivity.startDramaForLive(
                context,
                roomId,
                "dramalist",
                dramaId
            )
        }
        // Reported for both the create-room and the existing-room path, as opened outside a room
        // into a room.
        DramaReport.instance.reportStart(
            dramaId,
            channelId,
            "notinroom",
            "room"
        )
    }

    override fun onRetry() {
        // Retry from the empty or error view takes the same path as a pull-to-refresh.
        doRefresh()
    }

    /**
     * 如果当前fragment是viewpager的item，则在这个方法中返回viewpager和tablayout的图标
     */
    override fun getIconResId(): Int {
        return super.getIconResId()
    }

    /**
     * 获取当前fragment
     */
    override fun getFragment(): Fragment {
        return this
    }

    companion object {

        fun newInstance(
            channelId: String?,
            source: String?
        ): DramaCollectListFragment {

            val fragment = DramaCollectListFragment()
            val bundle = Bundle()
            // These keys must match the ones read back in initOnCreateView, or channelId and
            // source stay null.
            bundle.putString("channel_id", channelId)
            bundle.putString("source", source)
            fragment.arguments = bundle
            return fragment
        }
    }
}
