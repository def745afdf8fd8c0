/*
 * Shows one ViewPager2 page listing the users online in a room, fetched with OnlineUserListRequest
 * for the room id stored in the fragment arguments. initOnCreateView reads that id, wires the
 * RecyclerView and adapter, and prepares an empty view from a ViewStub. loadData then calls
 * requestUserList, which moves the empty view through loading, error, empty or hidden states. The
 * retry button re-runs the same request, and tapping a row dispatches a ShowUserCardEvent for that
 * user's uid. Because the adapter is a lazy field that outlives the view, onDestroyView clears its
 * listener, object and RecyclerView link.
 */
package com.live.honey.live.component.onlineuser.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.fragment.app.Fragment
import com.elmelin.hiui.viewpager2.IPagerFragment
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.databinding.FragmentOnlineUserListBinding
import com.live.honey.live.bean.OnlineUserListResult
import com.live.honey.live.event.ShowUserCardEvent
import com.live.honey.live.request.OnlineUserListRequest
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.view.EmptyView
import com.live.honey.view.SCLinearLayoutManager
import com.live.honey.view.util.ViewStubProxy
import com.welvavik.core.api.base.RequestCallback
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

class OnlineUserFragment :
    KtxLazyFragment<FragmentOnlineUserListBinding>(FragmentOnlineUserListBinding::inflate),
    IPagerFragment, BaseQuickAdapter.OnItemClickListener {

    companion object {
        private const val ROOM_ID = "room_id"

        fun newInstance(roomId: String?) = OnlineUserFragment().apply {
            arguments = Bundle().apply {
                putString(ROOM_ID, roomId)
            }
        }
    }

    private var mRoomId: String? = null
    private var mEmptyView: EmptyView? = null
    private var mViewStubProxy: ViewStubProxy<ViewStub>? = null

    /**
     * Sets up the empty view only once per fragment: after mEmptyView is assigned it is returned
     * as is, so the retry listener is attached just on that first pass. Returns null while
     * mViewStubProxy is still null or while its inflate() gives null.
     */
    private fun getInflateEmptyView(): EmptyView? {
        if (mEmptyView == null && mViewStubProxy?.inflate() != null) {
            mEmptyView = mViewStubProxy?.inflate()?.findViewById(R.id.empty_view)
            mEmptyView?.assignTargetListView(mBinding.recyclerView)
            mEmptyView?.setOnRetryButtonClickListener(object :
                EmptyView.OnRetryButtonClickListener {
                override fun onRetryButtonClick() {
                    requestUserList()
                }

            })
        }
        return mEmptyView
    }

    override fun getFragment(): Fragment {
        return this
    }

    /**
     * Index 0 matches the position of this page, which OnlineUserListDialogFragment always adds
     * first to its page list.
     */
    override fun getIndex(): Int {
        return 0
    }

    override fun getTitle(): CharSequence? {
        return UIUtil.getString(R.string.title_online_user)
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        // requestUserList sends mRoomId, so it stays null until this line has run.
        mRoomId = arguments?.getString(ROOM_ID)
        mBinding.recyclerView.isFocusable = true
        mBinding.recyclerView.isFocusableInTouchMode = true
        // The proxy must exist before getInflateEmptyView is called on the next line; otherwise no
        // empty view and no retry listener are set up.
        mViewStubProxy = ViewStubProxy(mBinding.emptyViewStub)
        mEmptyView = getInflateEmptyView()
        mBinding.recyclerView.layoutManager = SCLinearLayoutManager(context)
        mAdapter.apply {
            setObject(this@OnlineUserFragment)
            setSource(3)
            setEnableLoadMore(true)
            setOnItemClickListener(this@OnlineUserFragment)
            mBinding.recyclerView.adapter = this
        }
    }

    /**
     * Lazy, so it is built on first use in initOnCreateView and kept for the fragment's lifetime
     * across view recreations.
     */
    private val mAdapter: OnlineListAdapter by lazy { OnlineListAdapter() }

    /**
     * Each call sends a fresh request. A null result or an empty list shows the no-content
     * message, a non-empty list replaces the adapter data through setNewData, and an error shows
     * the returned message.
     */
    private fun requestUserList() {
        mEmptyView?.showLoading()
        OnlineUserListRequest(mRoomId)
            .holdBy(this)
            .execute(object : RequestCallback<OnlineUserListResult>() {
                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                    // Drops callbacks that arrive after the fragment has left its host or its view
                    // is gone, so nothing touches a torn-down view.
                    if (!isAdded || !isAlive() || isDetached) {
                        return
                    }
                    mEmptyView?.showError(message)
                }

                override fun onSuccess(code: Int, result: OnlineUserListResult?) {
                    super.onSuccess(code, result)
                    if (!isAdded || !isAlive() || isDetached) {
                        return
                    }
                    if (result != null && !CommonUtil.isNullOrEmpty(result.list)) {
                        mEmptyView?.hideEmptyView()
                        mAdapter.setNewData(result.list)
                    } else {
                        mEmptyView?.showEmptyMessage(R.string.no_content)
                    }
                }

            })
    }

    override fun loadData() {
        requestUserList()
    }

    /**
     * Clearing the listener and object before super removes the adapter's references to this
     * fragment, and detaching the adapter lets the RecyclerView be released while mAdapter lives
     * on.
     */
    override fun onDestroyView() {
        mAdapter.setOnItemClickListener(null)
        mAdapter.setObject(null)
        mBinding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // When getItem gives null for the position, the tap is ignored.
        val user = mAdapter.getItem(position) ?: return
        NotifyDispatcher.dispatchEvent(ShowUserCardEvent(user.uid, context))
    }
}
