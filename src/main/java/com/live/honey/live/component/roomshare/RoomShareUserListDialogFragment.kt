/*
 * Shows a bottom-sheet list of chat users that a room can be shared with, and keeps each user's
 * online status current. setupViews wires the adapter, swipe refresh, load-more, idle-scroll,
 * retry and row-click listeners, starts the first refresh and then observes RoomShareViewModel,
 * whose LiveData pushes pages back into the adapter. Each arriving page or idle scroll schedules a
 * one-second debounced online-status request through mHandler. The result is written into every
 * matching QueryMessage and the list is redrawn. Tapping a row opens RoomShareDialogFragment with
 * the profile given to setRoomProfileFull, and confirming there dismisses this sheet.
 */
package com.live.honey.live.component.roomshare

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elmelin.hiui.listener.OnSingleConfirmListener
import com.live.honey.R
import com.live.honey.bean.OnlineStatusBean
import com.live.honey.databinding.DialogRoomShareUserListLayoutBinding
import com.live.honey.live.bean.RoomProfileFullBean
import com.live.honey.module.cloudim.table.QueryMessage
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractBottomDialogFragment
import com.live.honey.view.EmptyView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils

class RoomShareUserListDialogFragment : AbstractBottomDialogFragment<DialogRoomShareUserListLayoutBinding>(
    DialogRoomShareUserListLayoutBinding::inflate
), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Three quarters of ScreenUtils.getScreenHeight(). For example, 2000 gives 1500.
     */
    override fun getHeight(): Int {
        return (ScreenUtils.getScreenHeight() * 0.75f).toInt()
    }

    companion object {
        const val TAG = "RoomShareDialogFragment"
        fun newInstance(): RoomShareUserListDialogFragment {
            return RoomShareUserListDialogFragment()
        }
    }

    private val mAdapter: RoomShareUserListAdapter by lazy {
        RoomShareUserListAdapter()
    }

    /**
     * Built directly rather than obtained from a provider, so it lives only as long as this
     * fragment instance; setupViews subscribes it and onDestroyView unsubscribes it.
     */
    private val mRoomShareViewModel: RoomShareViewModel by lazy {
        RoomShareViewModel()
    }

    private var lastOnlineTimestamp: Long = 0        // 上次请求在线状态的时间
    private var lastIds = HashSet<String>() // 上次请求在线状态的onlineId
    /**
     * Last status result received, reapplied when deRequestOnline decides a new request is not
     * needed.
     */
    private var mOnlineStatus: OnlineStatusBean? = null

    private var mProfileBean: RoomProfileFullBean? = null

    /**
     * Every message, whatever its what value, runs deRequestOnline; requestOnline posts the only
     * message used here.
     */
    private val mHandler = Handler {
        deRequestOnline()
        false
    }

    /**
     * Collects user ids in the visible window padded by 10 rows each side, clamped to the data.
     * For example, visible rows 3 to 12 in 30 items give 0..22, and in 15 items give 0..14. With
     * empty data, end becomes -1 and the loop does nothing. Header rows (itemType 1), rows without
     * an object and the two fixed system ids are skipped.
     */
    private fun deRequestOnline() {
        val layoutManager = mViewBinding.recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            var first = layoutManager.findFirstVisibleItemPosition() - 10
            var end = layoutManager.findLastVisibleItemPosition() + 10
            if (first < 0) {
                first = 0
            }
            if (end > mAdapter.data.size - 1) {
                end = mAdapter.data.size - 1
            }
            val ids = HashSet<String>()
            for (i in first..end) {
                if (i > mAdapter.data.size - 1) {
                    break
                }
                val itemData = mAdapter.data[i] ?: continue
                itemData.`object` ?: continue
                // 排除掉header数据
                if (itemData.itemType == 1) {
                    continue
                }
                // Any non-header row with an object is assumed to hold a QueryMessage.
                val onlineId = ((itemData.`object`) as QueryMessage).userId
                if (!TextUtils.equals("INFORM_10000", onlineId) && !TextUtils.equals("10000", onlineId)) {
                    ids.add(onlineId)
                }
            }
            if (ids.size == 0) {
                mAdapter.notifyDataSetChanged()
                return
            }
            // Requests again only when the id set changed or 10 seconds have passed. For example,
            // the same ids rechecked 4 seconds later reuse mOnlineStatus instead of calling the
            // view model.
            if (!CommonUtil.containsSameElements(lastIds as Set<Any>, ids as Set<Any>) ||

                System.currentTimeMillis() - lastOnlineTimestamp >= 10 * 1000
            ) {
                lastIds = ids
                lastOnlineTimestamp = System.currentTimeMillis()
                mRoomShareViewModel.requestOnline(lastIds)
            } else {
                if (mOnlineStatus != null) {
                    setOnlineStatus(mOnlineStatus!!)
                }
            }
        }
    }

    /**
     * Adapter positions include header rows, so one header turns position 3 into data index 2.
     */
    private fun getOperationPosition(position: Int): Int {
        return position - mViewBinding.recyclerView.headerCount
    }

    /**
     * Runs only when the list holds nothing. Online, it shows a plain empty page without retry.
     * Offline, it shows a no-network page whose retry button the listener in setupViews honours.
     */
    private fun handleErrorStatus() {
        if (!mAdapter.isEmpty()) {
            return
        }
        if (NetworkUtils.isConnected()) {
            // 有网络的状态：展示空页面
            this.showEmptyPage(
                UIUtil.getString(R.string.text_message_list_empty_title),
                UIUtil.getString(R.string.text_message_list_empty_desc),
                null,
                R.drawable.ic_message_list_empty,
                false,
                false
            )
        } else {
            // 无网络的状态：展示无网络页面
            this.showEmptyPage(
                UIUtil.getString(R.string.text_no_network_title),
                UIUtil.getString(R.string.text_no_network_desc),
                UIUtil.getString(R.string.text_retry),
                R.drawable.ic_no_network,
                true,
                true
            )
        }
    }

    /**
     * The adapter's object is cleared and the adapter detached before the view goes away. Pending
     * handler messages are dropped so deRequestOnline cannot touch the binding afterwards.
     */
    override fun onDestroyView() {
        mAdapter.setObject(null)
        mViewBinding.recyclerView.adapter = null
        super.onDestroyView()
        mRoomShareViewModel.onUnSubscriber()
        mHandler.removeCallbacksAndMessages(null)
        lastIds.clear()
        this.mProfileBean = null
    }

    private fun initViewModel() {
        mRoomShareViewModel.apply {
            chatUserData.observe(viewLifecycleOwner) { pair ->
                this@RoomShareUserListDialogFragment.showLoadingIndicator(false)
                val list = pair.first
                // A true second value replaces the list, and false appends a loaded-more page;
                // either way a status refresh is scheduled for the new rows.
                if (pair.second) {
                    mAdapter.setNewData(list)
                } else {
                    mAdapter.addData(list)
                }
                mViewBinding.emptyView.hideEmptyView()
                this@RoomShareUserListDialogFragment.requestOnline()
            }
            // 空页面
            emptyData.observe(viewLifecycleOwner) {
                this@RoomShareUserListDialogFragment.showLoadingIndicator(false)
                this@RoomShareUserListDialogFragment.handleErrorStatus()
            }
            // 更新在线状态
            onlineStatusBean.observe(viewLifecycleOwner) {
                this@RoomShareUserListDialogFragment.setOnlineStatus(it!!)
            }
        }
    }

    /**
     * Debounces status requests: each call cancels the pending one, so a burst of page loads and
     * scroll stops within a second produces one request.
     */
    private fun requestOnline() {
        mHandler.removeCallbacksAndMessages(null)
        mHandler.sendEmptyMessageDelayed(0, 1 * 1000L)
    }

    /**
     * Caches the result and overwrites status only for users present in bean.list, so users
     * missing from it keep their previous value.
     */
    private fun setOnlineStatus(bean: OnlineStatusBean) {
        mOnlineStatus = bean
        for (itemData in mAdapter.data) {
            if (itemData == null || itemData.`object` == null || itemData.itemType == 1) {
                continue
            }
            val queryMessage = (itemData.`object`) as QueryMessage
            if (bean.list[queryMessage.userId] != null) {
                queryMessage.onlineStatus = bean.list[queryMessage.userId]
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun showEmptyPage(
        header: String?,
        content: String?,
        button: String?,
        icon: Int,
        isReload: Boolean,
        isNoNetWork: Boolean
    ) {
        mViewBinding.emptyView.showContent(
            header,
            content,
            button,
            icon,
            isReload,
            isNoNetWork
        )
    }

    private fun showLoadingIndicator(isLoading: Boolean) {
        if (isLoading) {
            // Avoids re-setting the spinner when a swipe has already started it.
            if (mViewBinding.swipeRefreshLayout.isRefreshing) return
            mViewBinding.swipeRefreshLayout.isRefreshing = true
        } else {
            mViewBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Does nothing once the activity is gone. The share dialog's confirm callback clears itself,
     * then closes this sheet only while it is still shown and attached.
     */
    private fun showShareDialog(data: QueryMessage?) {
        if (ActivityUtils.isActivityAlive(this.activity)) {
            val dialogFragment = RoomShareDialogFragment()
            dialogFragment.setRoomProfileFull(mProfileBean)
            dialogFragment.setShareTargetData(data?.chatType, data?.userId, data?.icon, data?.name)
            dialogFragment.listener = object : OnSingleConfirmListener {
                override fun onConfirm() {
                    dialogFragment.listener = null
                    if (this@RoomShareUserListDialogFragment.isShowing && this@RoomShareUserListDialogFragment.isAdded) {
                        this@RoomShareUserListDialogFragment.dismiss()
                    }
                }
            }
            dialogFragment.show(this.activity?.supportFragmentManager, "RoomShareDialogFragment")
        }
    }

    override fun layoutId(): Int {
        return R.layout.dialog_room_share_user_list_layout
    }

    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        super.setupViews(rootView, savedInstanceState)
        // Subscribes before onRefresh below so the first request has a live subscription.
        // initViewModel runs last, relying on LiveData handing its current value to an observer
        // once it becomes active.
        mRoomShareViewModel.onSubscriber()
        mAdapter.setObject(this)
        mRoomShareViewModel.mUserListAdapter = mAdapter
        mRoomShareViewModel.mRecyclerView = mViewBinding.recyclerView
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(this)
        with(mViewBinding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RoomShareUserListDialogFragment.mAdapter
            // Frequent notifyDataSetChanged calls from status updates then redraw without item
            // animations.
            itemAnimator = null
            setHasFixedSize(true)
        }
        mViewBinding.emptyView.assignTargetListView(mViewBinding.recyclerView)
        mViewBinding.swipeRefreshLayout.isEnabled = true
        this.onRefresh()
        mAdapter.setOnLoadMoreListener({
            mRoomShareViewModel.loadMore()
        }, mViewBinding.recyclerView)
        mViewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Each time scrolling settles, the newly visible rows get their status refreshed
                // through the debounce.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    requestOnline()
                }
            }
        })
        mViewBinding.emptyView.setOnRetryButtonClickListener(object : EmptyView.OnRetryButtonClickListener {
            override fun onRetryButtonClick() {
                // Retry reloads only for the no-network page and only while this sheet is still
                // shown and attached.
                if (!this@RoomShareUserListDialogFragment.isShowing || !this@RoomShareUserListDialogFragment.isAdded || !mViewBinding.emptyView.isNoNetwork()) {
                    return
                }
                this@RoomShareUserListDialogFragment.onRefresh()
            }

        })
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (!this@RoomShareUserListDialogFragment.isShowing || !this@RoomShareUserListDialogFragment.isAdded) {
                return@setOnItemClickListener
            }
            val data = mAdapter.getItem(getOperationPosition(position))
            // Rows whose object is not a QueryMessage, such as headers, ignore taps.
            val queryMessage = data?.`object` as? QueryMessage ?: return@setOnItemClickListener
            showShareDialog(queryMessage)
        }
        this.initViewModel()
    }

    /**
     * Called on swipe, on first setup and on retry; it shows the spinner until chatUserData or
     * emptyData reports back.
     */
    override fun onRefresh() {
        this.showLoadingIndicator(true)
        mRoomShareViewModel.refreshListData()
    }

    /**
     * Must be called before a row is tapped for the share dialog to receive the profile;
     * onDestroyView clears it.
     */
    fun setRoomProfileFull(bean: RoomProfileFullBean?) {
        this.mProfileBean = bean
    }
}
