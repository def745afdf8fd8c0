/*
 * Shows a paged, pull-to-refresh list of rooms for one tab, with each subclass supplying the
 * request key, tab index, empty-text resource, title format and report scene. loadData registers
 * the fragment as a visibility listener and as a FollowLivingDataRepository listener, then starts
 * a first-page refresh; onDestroyView undoes both registrations. Every page comes from
 * RoomStatusListRequest with the current offset. An offset of 0 marks the first page, which
 * replaces the data, rebuilds the headers, updates the tab title and may insert a placeholder row
 * for follow-living data; later pages append. Follow-living updates from the repository are posted
 * to the main thread and pushed into the header view and that placeholder row.
 */
package com.live.honey.module.hot.live.collect.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import com.live.honey.R
import com.live.honey.base.ktx.KtxBaseRVFragment
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.base.ktx.KtxOnFragmentVisibleListener
import com.live.honey.bean.FollowLivingData
import com.live.honey.bean.RoomStatusListBean
import com.live.honey.databinding.FragmentBaseRoomStatusListBinding
import com.live.honey.live.LiveActivity
import com.live.honey.live.LiveReport
import com.live.honey.module.hot.live.FollowLivingDataRepository
import com.live.honey.module.hot.live.adapter.RoomStatusListAdapter
import com.live.honey.module.hot.live.api.RoomStatusListRequest
import com.live.honey.module.hot.view.RoomListFollowingHeaderView
import com.live.honey.module.message.focus.ui.base.IUpdateTabTitle
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.thread.MainThreadExecutor
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 *
 * 基类状态列表
 *
 */
abstract class BaseRoomStatusListFragment : KtxBaseRVFragment<FragmentBaseRoomStatusListBinding>(FragmentBaseRoomStatusListBinding::inflate),
    KtxOnFragmentVisibleListener, FollowLivingDataRepository.FollowLivingDataListener {

    /**
     * Inflated only when a response asks for an empty notice, and kept so a later response that no
     * longer asks for it can remove it.
     */
    private var emptyView: View? = null
    private var roomAdapter: RoomStatusListAdapter? = null
    /**
     * Paging cursor sent with each request: doRefresh resets it to 0, and the callback advances it
     * from nextOffset only when the server reports more pages.
     */
    private var offset = 0
    private var followingHeaderView: RoomListFollowingHeaderView? = null
    /**
     * List position of the itemType 3 placeholder row for follow-living data; 0 or less means
     * there is no such row, so repository updates only reach the header.
     */
    private var followLivingIndex = 0
    override fun loadData() {
        super.loadData()
        addOnFragmentVisibleListener(this)
        FollowLivingDataRepository.addListener(this)
        // Shows the refresh indicator before the first request; the callback closes it on both
        // success and error.
        setRefreshing(true)
        doRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        FollowLivingDataRepository.removeListener(this)
        clearOnFragmentVisibleListener()
    }

    /**
     * Sends the show event each time the fragment becomes visible, tagged with the subclass's
     * actionScene.
     */
    override fun onFragmentVisible(fragment: KtxLazyFragment<*>, visible: Boolean) {
        if (visible) {
            LiveReport.send("show_roomstatus_list") {
                it!!["action_scene"] = actionScene.toString()
            }
        }
    }

    /**
     * Creates the adapter lazily on first access, so the base class and this class share the
     * single instance held in roomAdapter.
     */
    override val adapter: BaseQuickAdapter<*, BaseViewHolder>
        get() {
            if (roomAdapter == null) {
                roomAdapter = RoomStatusListAdapter(null)
            }
            return roomAdapter!!
        }

    override fun onListItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        val item = roomAdapter!!.getItem(position)
        // Only itemType 0 rows open a room; the placeholder rows of type 3 are ignored.
        if (item != null && item.itemType == 0) {
            LiveActivity.startForLive(
                activity, item.roomId, "enterRoom", item.src
            )
        }
    }

    override fun onRetry() {
        setRefreshing(true)
        doRefresh()
    }

    override fun doRefresh() {
        // Setting offset to 0 makes the callback treat the response as a first page, so it
        // replaces the list instead of appending.
        offset = 0
        loadRoomList()
    }

    override fun doLoadMore() {
        loadRoomList()
    }

    abstract val tabKey: String?
    abstract fun getTabIndex(): Int
    abstract val emptyTextRes: Int
    abstract fun getTabTitle(count: Int): String?
    abstract val actionScene: Int

    /**
     * The empty notice goes at header index 1 when the following header is also shown, so it sits
     * below that header at index 0.
     */
    private fun refreshEmptyHeader(bean: RoomStatusListBean) {
        if (bean.isIsShowEmpty) {
            //显示
            emptyView = layoutInflater.inflate(R.layout.list_item_room_status_empty, null)
            val titleTV: TextView = emptyView!!.findViewById(R.id.status_empty_title)
            titleTV.setText(emptyTextRes)
            roomAdapter!!.setHeaderView(emptyView, if (bean.followLivingHeader) 1 else 0)
        } else {
            //不显示、移除
            if (emptyView != null) {
                roomAdapter!!.removeHeaderView(emptyView)
            }
        }
    }

    /**
     * Called only for first pages; the view is dropped on removal, and getFollowingHeaderView
     * builds a new one the next time it is needed.
     */
    private fun refreshFollowingHeader(bean: RoomStatusListBean) {
        if (!bean.followLivingHeader) {
            //不显示、移除
            if (followingHeaderView != null) {
                adapter.removeHeaderView(followingHeaderView)
                followingHeaderView = null
            }
        } else {
            //显示
            adapter.setHeaderView(getFollowingHeaderView(), 0)
        }
    }

    private fun loadRoomList() {
        RoomStatusListRequest(tabKey, offset).holdBy(this).execute(object : RequestCallback<RoomStatusListBean>() {
            // Evaluated when the response is handled, so it reflects the offset at that moment.
            private val isFirstPage: Boolean
                get() = getOffset() == 0

            override fun onSuccess(code: Int, bean: RoomStatusListBean?) {
                super.onSuccess(code, bean)
                if (!isAlive()) {
                    return
                }
                hideLoading()
                closeRefresh()
                // A null bean on the first page shows the full empty view and sets the title count
                // to 0; on a later page it just ends loading more.
                if (isFirstPage && bean == null) {
                    //空数据页面
                    showEmptyView(emptyTextRes)
                    updateTabTitle(0)
                    return
                } else if (bean == null) {
                    roomAdapter!!.loadMoreEnd(true)
                    return
                } else {
                    hideEmptyView();
                }
                // The following header is placed before the empty header, because
                // refreshEmptyHeader picks index 1 when the following header is present.
                if (isFirstPage) refreshFollowingHeader(bean!!)
                refreshEmptyHeader(bean!!)
                if (isFirstPage) {
                    // Sets followLivingIndex, which the placeholder insertion below reads.
                    handleFollowLivingBean(bean)
                    scrollListToTop()
                    updateTabTitle(bean.total)

                    // Example: with index 2 and 5 rooms, the placeholder is inserted at position
                    // 2; with only 1 room, the index is clamped to 1 and the placeholder is
                    // appended, so setFollowingData later targets the real row.
                    if (followLivingIndex > 0) {
                        //需要添加一个项
                        val customItem = RoomStatusListBean.ListsBean()
                        customItem.itemType = 3
                        if (bean.lists.size >= followLivingIndex) {
                            bean.lists.add(followLivingIndex, customItem)
                        } else {
                            followLivingIndex = bean.lists.size
                            bean.lists.add(customItem)
                        }
                    }

                    roomAdapter!!.setNewData(bean.lists)
                } else {
                    roomAdapter!!.addData(bean.lists)
                }
                // The offset advances only when another page exists; otherwise load-more is marked
                // finished.
                if (bean.isHasNext) {
                    setOffset(bean.nextOffset)
                    roomAdapter!!.loadMoreComplete()
                } else {
                    roomAdapter!!.loadMoreEnd(true)
                }
            }

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                if (!isAlive()) {
                    return
                }
                hideLoading()
                closeRefresh()
                // Code -1002 shows the no-network view with a retry button; any other error shows
                // the server message.
                if (code == -1002) {
                    showEmptyView(
                        getString(R.string.text_no_network_title),
                        getString(R.string.text_no_network_desc),
                        getString(R.string.text_retry),
                        R.drawable.ic_no_network,
                        true,
                        true
                    )
                } else {
                    showError(message, R.drawable.ic_empty_dark)
                }
            }
        })
    }

    override fun onFollowLivingDataChanged(list: List<FollowLivingData>?) {
        if (!isAlive()) {
            return
        }
        // Posted to the main thread so the view and adapter updates run there, whatever thread the
        // repository calls back on.
        MainThreadExecutor.post {
            followingHeaderView?.setData(list)
            if (followLivingIndex > 0) {
                roomAdapter?.setFollowingData(followLivingIndex, list.orEmpty())
            }
        }
    }

    /**
     * 需要时刷新关注直播数据
     */
    private fun handleFollowLivingBean(bean: RoomStatusListBean) {
        // The index is refreshed from every first page; the repository is asked for data only when
        // a placeholder row or the header will show it.
        followLivingIndex = bean.roomListFollowLivingIndex
        if (followLivingIndex <= 0 && !bean.followLivingHeader) {
            return
        }
        FollowLivingDataRepository.refreshFollowLivingData()
    }

    fun scrollListToTop() {
        mRecyclerView?.scrollToPosition(0)
    }

    fun updateTabTitle(count: Int) {
        // Tab titles change only when the host activity implements IUpdateTabTitle, as
        // CollectRoomActivityNew does.
        if (activity is IUpdateTabTitle) {
            (activity as IUpdateTabTitle).updateTitle(getTabIndex(), getTabTitle(count))
        }
    }

    fun setOffset(offset: Int) {
        this.offset = offset
    }

    fun getOffset(): Int {
        return offset
    }

    /**
     * Returns null while the fragment has no context; otherwise it reuses the cached header or
     * creates one.
     */
    fun getFollowingHeaderView(): View? {
        val context: Context? = context
        if (followingHeaderView == null && context != null) {
            followingHeaderView = RoomListFollowingHeaderView(context)
        }
        return followingHeaderView
    }
}
