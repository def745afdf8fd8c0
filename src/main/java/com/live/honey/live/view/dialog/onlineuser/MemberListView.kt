/*
 * Shows the online members of a room as one page of a pager, loaded page by page from
 * MemberListRequest. The host calls initData, which first looks up the views and then attaches the
 * adapter and requests the first page. The field offset is the paging cursor, and the value 0
 * marks the first page. A first page replaces the adapter data and updates the member count; later
 * pages are appended. Pull-to-refresh and a RemoveMemberEvent for this roomId both set offset back
 * to 0 and reload. The event subscriber is registered only while the view is attached to a window.
 */
package com.live.honey.live.view.dialog.onlineuser

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanritia.eventext.NotifyDispatcher
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.base.request.PagingRequestCallback
import com.live.honey.bean.BasePaging
import com.live.honey.bean.OnlineUser
import com.live.honey.live.event.RemoveMemberEvent
import com.live.honey.live.event.ShowUserCardEvent
import com.live.honey.live.request.MemberListRequest
import com.live.honey.live.view.dialog.onlineuser.adapter.OnlineListAdapter
import com.live.honey.module.message.focus.ui.base.IPagerTitle
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.view.EmptyView
import com.live.honey.view.util.ViewStubProxy
import com.welvavik.core.innergoto.GotoHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

class MemberListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), IPagerTitle, IOnlineListView,
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Stub for the empty/loading/error view; the EmptyView inside it is looked up only after the
     * stub has been inflated.
     */
    private var mVSEmptyView: ViewStub? = null
    private var mEmptyView: EmptyView? = null
    private var mViewStubProxy: ViewStubProxy<View>? = null
    private var mMemberInviteView: View? = null
    private var mRecyclerView: RecyclerView? = null
    /**
     * Created on first access, so the adapter exists before initRVAndAdapter attaches it.
     */
    private val mAdapter: OnlineListAdapter by lazy { OnlineListAdapter(0, null) }
    private var mMemberCountTv: TextView? = null
    /**
     * Changed only to response.nextOffset when more pages remain, or back to 0 on refresh.
     */
    private var offset: Int = 0
    /**
     * Action taken from the first page's response; the invite button does nothing until it is set.
     */
    private var gotoStr: String? = null
    private var roomId: String? = null

    companion object {
        /**
         * roomId is set after construction; the remove-member subscriber compares events against
         * it.
         */
        fun newInstance(context: Context, roomId: String?): MemberListView {
            val view = MemberListView(context, null, 0, 0)
            view.roomId = roomId
            return view
        }
    }

    fun requestUserList() {
        // The loading state is shown only for the first page; later pages use the adapter's
        // load-more footer.
        if (offset == 0) {
            mEmptyView?.showLoading()
        }
        MemberListRequest(offset)
            .execute(object : PagingRequestCallback<OnlineUser>() {
                override fun onSuccess(code: Int, response: BasePaging<OnlineUser>?) {
                    super.onSuccess(code, response)
                    // A null response shows the empty state and returns before offset or
                    // load-more state is touched.
                    if (response == null) {
                        mEmptyView?.showEmpty(R.string.xs_empty_data, R.drawable.jpg_xs_empty_member, true)
                        return
                    }
                    mEmptyView?.hideLoading()
                    // Offset is updated only after this branch, so isFirstPage still reflects the
                    // page that was just requested.
                    if (isFirstPage) { // 第一页
                        gotoStr = response.memberDescAction
                        // The count text is built from the member join and total values, with an
                        // English locale.
                        mMemberCountTv?.text = String.format(
                            Locale.ENGLISH,
                            UIUtil.getString(R.string.xs_subtitle_room_member_num),
                            response.member?.join,
                            response.member?.total
                        )
                        // An empty first page returns early and skips the load-more calls below.
                        if (isDataEmpty(response)) {
                            mEmptyView?.showEmpty(
                                R.string.xs_empty_data,
                                R.drawable.jpg_xs_empty_member, true
                            )
                            return
                        }
                        mEmptyView?.hide()
                        mAdapter?.setNewData(response.lists)
                    } else {
                        // An empty later page adds nothing but still reaches the load-more
                        // handling.
                        if (!isDataEmpty(response)) {
                            mAdapter?.addData(response.lists)
                        }
                    }

                    //设置加载更多是否可用
                    if (response.isHasNext) {
                        offset = response.nextOffset
                        mAdapter?.loadMoreComplete()
                    } else {
                        mAdapter?.loadMoreEnd(isFirstPage)
                    }
                }

                override fun onError(code: Int, em: String) {
                    super.onError(code, em)
                    // A first-page error is shown with its message in the empty view; a later page
                    // reports a failed load-more instead.
                    if (isFirstPage) {
                        mEmptyView?.showErrorWithIcon(em, R.drawable.jpg_xs_empty_member)
                    } else {
                        mAdapter?.loadMoreFail()
                    }
                }

            })
    }

    private val removeMemberSubscriber =
        object : BaseEventSubscriber<RemoveMemberEvent>() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEventMainThread(event: RemoveMemberEvent?) {
                // TextUtils.equals also counts two null room ids as a match.
                if (TextUtils.equals(event?.roomId, roomId)) {
                    onRefresh()
                }
            }
        }

    /**
     * Continues from the current offset, which the last successful response set.
     */
    override fun onLoadMoreRequested() {
        requestUserList()
    }

    private fun onRetry() {
        requestUserList()
    }

    override fun getPagerTitle(): CharSequence {
        return UIUtil.getString(R.string.xs_title_online_member)
    }

    override fun getIndex(): Int {
        return 1
    }

    override fun onCreateView(container: ViewGroup) {
        // With this view as the root, inflate attaches the layout to it and returns this view,
        // which is then added to the container.
        container.addView(inflate(context, R.layout.layout_member_list, this))
    }

    override fun initData() {
        // initView must run first so that mRecyclerView exists when the adapter is attached.
        initView()
        loadData()
    }

    override fun getView(): View {
        return this
    }

    override fun getTitle(): String {
        return UIUtil.getString(R.string.xs_title_online_member)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering on attach and unregistering on detach limits event handling to the time the
        // view is on screen.
        BaseEventSubscriber.register(removeMemberSubscriber)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BaseEventSubscriber.unregister(removeMemberSubscriber)
    }

    /**
     * Finds the EmptyView once the stub is inflated, then binds it to the list and hooks up retry.
     * Otherwise it returns the current value, which may be null, and every ?. call on it is
     * skipped.
     */
    private fun getInflateEmptyView(): EmptyView? {
        if (mEmptyView == null && mViewStubProxy?.inflatedView != null) {
            mEmptyView = mViewStubProxy?.inflatedView?.findViewById(R.id.evEmptyView)
            mEmptyView?.bindRecyclerView(mRecyclerView)
            mEmptyView?.setOnRetryButtonClickListener(object : EmptyView.OnRetryListener {
                override fun onRetryButtonClick() {
                    this@MemberListView.onRetry()
                }

            })
        }
        return mEmptyView
    }

    private fun loadData() {
        initRVAndAdapter()
        requestUserList()
    }

    private fun onListItemClick(pos: Int) {
        // Ignores positions with no item before opening the user card for that member's uid.
        if (mAdapter?.getItem(pos) == null) return

        NotifyDispatcher
            .dispatchEvent(
                ShowUserCardEvent(
                    mAdapter?.getItem(pos)?.uid,
                    context
                )
            )
    }

    private fun initRVAndAdapter() {
        mRecyclerView?.layoutManager = LinearLayoutManager(context)
        mAdapter.setEnableLoadMore(true)
        mAdapter.setOnLoadMoreListener(this)
        mAdapter.setSource(4)
        mAdapter.setOnItemClickListener { _, _, position ->
            this@MemberListView.onListItemClick(position)
        }
        mRecyclerView?.adapter = mAdapter
    }

    private fun initView() {
        mMemberCountTv = findViewById(R.id.tvMemberCount)
        mMemberInviteView = findViewById(R.id.ivMemberInvite)
        mMemberInviteView?.setOnClickListener(this)
        mRecyclerView = findViewById(R.id.rvList)
        mVSEmptyView = findViewById(R.id.vsEmptyView)
        mViewStubProxy = ViewStubProxy(mVSEmptyView)
        mEmptyView = getInflateEmptyView()
    }

    override fun onRefresh() {
        // Resetting the cursor makes the next response be handled as a first page, so it replaces
        // the list.
        offset = 0
        requestUserList()
    }

    private val isFirstPage: Boolean
        get() = offset == 0

    private fun isDataEmpty(response: BasePaging<OnlineUser>?): Boolean {
        // Treats a null response, or a null or empty list, as empty.
        return response == null || CommonUtil.isNullOrEmpty(response.lists)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.ivMemberInvite && gotoStr != null) {
            GotoHelper.openGoto(context, gotoStr)
        }
    }
}
