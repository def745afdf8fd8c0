/*
 * Shows a room's online fans as one ViewPager2 page with offset-based paging and a button that
 * summons fans. The room id passes through the fragment arguments from newInstance to
 * initOnCreateView. loadData disables the button and requests the page at the current offset,
 * which starts at 0. Scrolling to the list end calls onLoadMoreRequested for the next page, and
 * both paths share requestUserList and its empty-view, adapter and button updates. A successful
 * summon disables the button and dispatches InviteFansStatusEvent(false), and tapping a row
 * dispatches a ShowUserCardEvent for its uid.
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
import com.live.honey.base.request.PagingRequestCallback
import com.live.honey.bean.BasePaging
import com.live.honey.bean.MsgResult
import com.live.honey.bean.OnlineUser
import com.live.honey.databinding.FragmentOnlineFansListBinding
import com.live.honey.live.LiveReport
import com.live.honey.live.event.InviteFansStatusEvent
import com.live.honey.live.event.ShowUserCardEvent
import com.live.honey.live.request.CallFansRequest
import com.live.honey.live.request.OnlineFansListRequest
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.view.EmptyView
import com.live.honey.view.SCLinearLayoutManager
import com.live.honey.view.util.ViewStubProxy
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.toast.Toaster
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

class OnlineFansFragment : KtxLazyFragment<FragmentOnlineFansListBinding>(FragmentOnlineFansListBinding::inflate), IPagerFragment,
    BaseQuickAdapter.OnItemClickListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    companion object {
        private const val ROOM_ID = "room_id"

        fun newInstance(roomId: String?): OnlineFansFragment {
            val fragment = OnlineFansFragment()
            val args = Bundle()
            args.putString(ROOM_ID, roomId)
            fragment.arguments = args
            return fragment
        }
    }

    private var mEmptyView: EmptyView? = null

    private var mViewStubProxy: ViewStubProxy<ViewStub>? = null

    /**
     * Inflates the empty view at most once and caches it. Its retry button calls requestUserList
     * directly, so a retry reuses the current offset and skips loadData's button reset.
     */
    private fun getInflateEmptyView(): EmptyView? {
        if (mEmptyView == null) {
            val emptyViewLayout = mViewStubProxy?.inflatedView()
            if (emptyViewLayout != null) {
                mEmptyView = emptyViewLayout.findViewById(R.id.empty_view)
                mEmptyView?.assignTargetListView(mBinding.recyclerView)
                mEmptyView?.setOnRetryButtonClickListener(object : EmptyView.OnRetryButtonClickListener {
                    override fun onRetryButtonClick() {
                        requestUserList()
                    }
                })
            }
        }
        return mEmptyView
    }

    /**
     * True for a null page or for a null or empty list, so callers need no separate null check on
     * lists.
     */
    private fun isDataEmpty(data: BasePaging<OnlineUser>?): Boolean {
        return CommonUtil.isNullOrEmpty(data?.lists)
    }

    /**
     * offset changes only in onSuccess, when a page reports more data, so a failed page or the
     * last page leaves it where it was.
     */
    private fun isFirstPage(): Boolean {
        return offset == 0
    }

    private var offset: Int = 0

    private val mAdapter by lazy { OnlineListAdapter() }
    private var mRoomId: String? = null

    /**
     * Enabled and selected move together, so the button's look follows whether it can be pressed.
     */
    private fun checkBtnStatus(isCanCall: Boolean) {
        mBinding.btnSummonFans.isEnabled = isCanCall
        mBinding.btnSummonFans.isSelected = isCanCall
    }

    private fun requestUserList() {
        // Only the first page shows the full-screen loading state; later pages rely on the
        // adapter's load-more row.
        if (offset == 0) {
            mEmptyView?.showLoading()
        }
        OnlineFansListRequest(mRoomId, offset).holdBy(this).execute(object : PagingRequestCallback<OnlineUser>() {
            override fun onError(code: Int, em: String) {
                super.onError(code, em)
                if (isAdded && isAlive() && !isDetached) {
                    // A failed later page keeps the loaded rows and offers a retry in the
                    // load-more row.
                    if (isFirstPage()) {
                        mEmptyView?.showErrorWithIcon(em, R.drawable.ic_empty)
                    } else {
                        mAdapter.loadMoreFail()
                    }
                    // Any failure, on the first page or a later one, turns the summon button off.
                    checkBtnStatus(false)
                }
            }

            override fun onSuccess(code: Int, data: BasePaging<OnlineUser>?) {
                super.onSuccess(code, data)
                if (isAdded && isAlive() && !isDetached) {
                    // A null response shows the empty message and returns early. Button state,
                    // hideLoading and the load-more status are then left unchanged.
                    if (data == null) {
                        mEmptyView?.showEmptyMessageWithOffset(R.string.no_content, R.drawable.ic_empty, true)
                        return
                    }
                    // The server flag decides the summon button on every page.
                    checkBtnStatus(data.isCanCallFans)
                    mEmptyView?.hideLoading();
                    if (isFirstPage()) {
                        if (isDataEmpty(data)) {
                            mEmptyView!!.showEmptyMessageWithOffset(R.string.no_content, R.drawable.ic_empty, true)
                            return
                        } else {
                            mEmptyView!!.hideEmptyView()
                            // setNewData replaces the list, so a first-page load drops earlier
                            // rows.
                            mAdapter.setNewData(data.lists)
                        }
                    } else {
                        if (!isDataEmpty(data)) {
                            mAdapter.addData(data.lists)
                        }
                    }
                    // Example: a first page with isHasNext and nextOffset 20 sets offset to 20 and
                    // completes load-more, so the next scroll requests offset 20 and appends. A
                    // page without isHasNext calls loadMoreEnd, passing true only when that page
                    // was the first.
                    if (data.isHasNext) {
                        offset = data.nextOffset
                        mAdapter.loadMoreComplete()
                    } else {
                        mAdapter.loadMoreEnd(isFirstPage())
                    }
                }
            }
        })
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        val args = arguments
        mRoomId = args?.getString(ROOM_ID)
        mViewStubProxy = ViewStubProxy(mBinding.viewStub)
        mEmptyView = getInflateEmptyView()
        mBinding.recyclerView.layoutManager = SCLinearLayoutManager(context)
        mAdapter.setObject(this)
        mAdapter.setEnableLoadMore(true)
        // Load-more is enabled and bound to this RecyclerView, so reaching the list end calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerView)
        mAdapter.setSource(5)
        mAdapter.onItemClickListener = this
        mBinding.recyclerView.adapter = mAdapter
        mBinding.btnSummonFans.setOnClickListener(this)
    }


    override fun loadData() {
        // The button stays off until a successful page reports isCanCallFans.
        checkBtnStatus(false);
        requestUserList()
    }

    /**
     * Clears the adapter's listener and fragment references and detaches it before super tears
     * down the view, since the lazy adapter lives as long as the fragment.
     */
    override fun onDestroyView() {
        mAdapter.onItemClickListener = null
        mAdapter.setObject(null)
        mBinding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun getTitle(): CharSequence {
        return UIUtil.getString(R.string.title_fans)
    }

    override fun getIndexType(): Int {
        return super<IPagerFragment>.getIndexType();
    }

    override fun getIconResId(): Int {
        return super<IPagerFragment>.getIconResId();
    }


    override fun getFragment(): Fragment {
        return this;
    }

    override fun getIndex(): Int {
        return 2;
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A position with no item ignores the tap.
        val item = mAdapter.getItem(position) ?: return
        NotifyDispatcher.dispatchEvent(ShowUserCardEvent(item.uid, context))
    }


    override fun onLoadMoreRequested() {
        requestUserList()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_summon_fans -> {
                // The report is sent before the request, so it counts taps, not successful
                // summons.
                LiveReport.send("click_roomfanslist_summonfans")
                summonFans();
            }
            else -> {}
        }
    }

    private fun summonFans() {
        CallFansRequest(mRoomId).holdBy(this).execute(object : RequestCallback<MsgResult>() {
            // Errors show a toast without the lifecycle guard, and the button stays enabled for
            // another try.
            override fun onError(code: Int, em: String) {
                Toaster.show(em)
            }

            override fun onSuccess(code: Int, data: MsgResult?) {
                if (isAdded && isAlive() && !isDetached) {
                    if (data != null) {
                        Toaster.show(data.msg)
                    }
                    // After a summon the button stays off until a later page reports isCanCallFans
                    // again.
                    checkBtnStatus(false);
                    NotifyDispatcher.dispatchEvent(InviteFansStatusEvent(false))
                }
            }
        })
    }

}
