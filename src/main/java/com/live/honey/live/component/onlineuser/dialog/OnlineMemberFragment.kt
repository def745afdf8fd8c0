/*
 * Shows a room's member list one page at a time as a lazily loaded pager tab. loadData, the
 * load-more callback, the retry button and a matching RemoveMemberEvent all go through
 * requestUserList. That method requests the page at offset and treats offset 0 as the first page,
 * which replaces the rows, sets the count header and stores the invite action. Each later page is
 * appended. The shared offset moves forward only when a response reports a next page, and it is
 * reset to 0 to reload. Clicking a row dispatches a ShowUserCardEvent.
 */
package com.live.honey.live.component.onlineuser.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.elmelin.hiui.viewpager2.IPagerFragment
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.base.request.PagingRequestCallback
import com.live.honey.bean.BasePaging
import com.live.honey.bean.OnlineUser
import com.live.honey.databinding.FragmentRoomMemberListBinding
import com.live.honey.live.event.RemoveMemberEvent
import com.live.honey.live.event.ShowUserCardEvent
import com.live.honey.live.request.MemberListRequest
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.view.EmptyView
import com.live.honey.view.SCLinearLayoutManager
import com.live.honey.view.util.ViewStubProxy
import com.welvavik.core.innergoto.GotoHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import java.util.Locale

class OnlineMemberFragment : KtxLazyFragment<FragmentRoomMemberListBinding>(FragmentRoomMemberListBinding::inflate),
    IPagerFragment,
    BaseQuickAdapter.OnItemClickListener,
    View.OnClickListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Comes from the first page's memberDescAction. While it is null or empty, invite clicks do
     * nothing.
     */
    private var gotoStr: String? = null
    private val mAdapter by lazy { OnlineListAdapter() }
    private var mEmptyView: EmptyView? = null

    private var mRoomId: String? = null
    /**
     * 0 means the next request is the first page. It is only set to a response's nextOffset, or
     * back to 0 by the remove event.
     */
    private var offset = 0

    private var mViewStubProxy: ViewStubProxy<*>? = null

    companion object {
        private const val ROOM_ID = "room_id"

        fun newInstance(roomId: String?) = OnlineMemberFragment().also {
            val bundle = Bundle()
            bundle.putString(ROOM_ID, roomId)
            it.arguments = bundle
        }
    }

    /**
     * Returns null until the view stub has been inflated, and then caches the view. While
     * mEmptyView is null, every mEmptyView?. call in requestUserList is skipped.
     */
    private fun getInflateEmptyView(): EmptyView? {
        if (this.mEmptyView == null && this.mViewStubProxy?.getInflatedView() != null) {
            mEmptyView = mViewStubProxy
                ?.getInflatedView()?.findViewById(R.id.empty_view) as EmptyView?
            mEmptyView?.assignTargetListView(mBinding.recyclerView)
            mEmptyView?.setOnRetryButtonClickListener(object :
                EmptyView.OnRetryButtonClickListener {
                override fun onRetryButtonClick() {
                    onRetry()
                }
            })
        }
        return mEmptyView
    }

    /**
     * A null paging and a null or empty lists both count as empty.
     */
    private fun isDataEmpty(paging: BasePaging<OnlineUser>?): Boolean {
        return paging == null || CommonUtil.isNullOrEmpty(paging.lists)
    }

    private fun isFirstPage(): Boolean {
        return offset == 0
    }

    private fun onRetry() {
        requestUserList()
    }

    private fun requestUserList() {

        // The loading state is shown only for the first page, so a load-more request does not
        // cover rows that are already displayed.
        if (offset == 0) {
            mEmptyView?.showLoading()
        }
        val request = MemberListRequest(offset)
        request.holdBy(this).execute(object : PagingRequestCallback<OnlineUser>() {
            override fun onError(code: Int, message: String) {
                super.onError(code, message)
                // The response can arrive after the fragment has lost its view, so no UI is
                // touched then.
                if (!isAdded || !isAlive() || isDetached) {
                    return
                }
                // A failed later page keeps the loaded rows and offers a retry in the load-more row.
                if (isFirstPage()) {
                    mEmptyView?.showErrorWithIcon(message,R.drawable.ic_empty)
                } else {
                    mAdapter.loadMoreFail()
                }
            }

            override fun onSuccess(code: Int, paging: BasePaging<OnlineUser>?) {
                super.onSuccess(code, paging)
                if (!isAdded || !isAlive() || isDetached) {
                    return
                }
                // Returns before any load-more state is updated, so offset and the adapter's
                // load-more flags stay as they were.
                if (paging == null) {
                    mEmptyView?.showEmptyMessageWithOffset(R.string.no_content,R.drawable.ic_empty,true)
                    return
                }
                mEmptyView?.hideLoading()
                if (isFirstPage()) {
                    gotoStr = paging.memberDescAction
                    // With join 3 and total 10, both numbers fill the string resource's
                    // placeholders. Locale.ENGLISH keeps the digits from being localized.
                    mBinding.memberCountView.text = String.format(
                        Locale.ENGLISH,
                        UIUtil.getString(R.string.text_room_member_list_count),
                        paging.member?.join,
                        paging.member?.total
                    )
                    if (isDataEmpty(paging)) {
                        mEmptyView?.showEmptyMessageWithOffset(R.string.no_content,R.drawable.ic_empty,true)
                    } else {
                        mEmptyView?.hideEmptyView()
                        // Replaces rather than appends, so a reset to offset 0 shows a fresh list.
                        mAdapter.setNewData(paging.lists)
                    }

                } else if (!isDataEmpty(paging)) {
                    mAdapter.addData(paging.lists)
                }
                // Example: hasNext with nextOffset 20 sets offset to 20, and the next scroll
                // requests MemberListRequest(20). Otherwise offset is unchanged, so isFirstPage()
                // is true only when this response was the first page, and loadMoreEnd receives
                // that value.
                if (paging.isHasNext) {
                    offset = paging.nextOffset
                    mAdapter.loadMoreComplete()
                } else {
                    mAdapter.loadMoreEnd(isFirstPage())
                }
            }
        })
    }

    override fun getFragment(): Fragment {
        return this
    }

    /**
     * Fixed position of this tab in the pager.
     */
    override fun getIndex(): Int {
        return 1
    }

    override fun getTitle(): CharSequence {
        return UIUtil.getString(R.string.text_member)
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        mRoomId = arguments?.getString(ROOM_ID)
        // The stub proxy must exist before getInflateEmptyView looks at it.
        mViewStubProxy = ViewStubProxy(mBinding.emptyViewStub)
        mEmptyView = getInflateEmptyView()

        mBinding.recyclerView.layoutManager =
            SCLinearLayoutManager(context)
        mAdapter.setObject(this)
        mAdapter.setEnableLoadMore(true)
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerView)
        // Tags this list's labels with source 5 for LabelsView.
        mAdapter.setSource(5)
        mAdapter.onItemClickListener = this
        mBinding.recyclerView.adapter = mAdapter
        mBinding.memberInviteView.setOnClickListener(this)
    }

    override fun loadData() {
        requestUserList()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.member_invite_view && !TextUtils.isEmpty(gotoStr)) {
            GotoHelper.openGoto(context, gotoStr)
        }
    }

    /**
     * The adapter is held by a lazy property and can outlive the view, so its listener and object
     * are cleared and it is detached before the view goes.
     */
    override fun onDestroyView() {
        mAdapter.onItemClickListener = null
        mAdapter.setObject(null)

        mBinding.recyclerView.adapter = null
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRemoveMember(event: RemoveMemberEvent?) {
        // TextUtils.equals is also true when both ids are null. Resetting offset makes the
        // response replace the rows through setNewData.
        if (TextUtils.equals(event?.roomId, mRoomId)) {
            offset = 0
            requestUserList()
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // getItem can return null for a position without an item, and such clicks are ignored.
        val item = mAdapter.getItem(position) ?: return
        NotifyDispatcher.dispatchEvent(ShowUserCardEvent(item.uid, context))
    }

    /**
     * Requests the page at the offset stored by the last successful response.
     */
    override fun onLoadMoreRequested() {
        requestUserList()
    }
}
