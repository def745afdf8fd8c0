/*
 * A toolbar dialog that lists the online users of a room and lets the host invite one of them to a
 * seat. Callers set roomId and seatNo, and loadData then fetches the list through
 * InviteOnlineUserListRequest. The isLoading flag and the EmptyView move together through
 * setLoadingVisible. An invite marks the user in the adapter before the request runs, then
 * confirms or undoes that mark in the callback. Tapping a row dispatches a ShowUserCardEvent
 * carrying the user's uid.
 */
package com.live.honey.live.view.dialog

import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.bean.OnlineUser
import com.live.honey.live.bean.OnlineUserListResult
import com.live.honey.live.event.ShowUserCardEvent
import com.live.honey.live.request.InviteOnlineUserListRequest
import com.live.honey.live.request.InviteUserRequest
import com.live.honey.util.CommonUtil
import com.live.honey.view.AbstractToolbarDialogFragment
import com.live.honey.view.EmptyView
import com.live.honey.view.util.ViewStubProxy
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

class InviteUserListDialog : AbstractToolbarDialogFragment(), BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, EmptyView.OnRetryButtonClickListener {
    private var isLoading: Boolean = false

    private var mEmptyView: EmptyView? = null
    private var mEmptyViewStub: ViewStub? = null
    private var mEmptyViewStubProxy: ViewStubProxy<*>? = null
    private var mAdapter: InviteUserListAdapter? = null
    private var mRV: RecyclerView? = null
    private var roomId: String? = null
    private var seatNo: Int = 0

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_invite_user_list
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val systemUiConfiguration = super.getSystemUiConfiguration()
        // The !! throws if the base configuration has no list. mRV is added only once initRV has
        // run, so the navigation-bar padding reaches the list only when this is called after the
        // layout is created.
        val list = systemUiConfiguration.paddingNavigationBarWindowInsetsViews!!
        if (null != mRV) {
            list.add(mRV!!)
        }
        return systemUiConfiguration
    }

    override fun onContentLayoutCreated(view: View) {
        if (mCloseButton != null) {
            mCloseButton!!.setImageResource(R.drawable.icon_close_dark)
        }

        // The RecyclerView must exist before initEmptyView runs, because that method binds the
        // EmptyView to mRV with !!.
        initRV(view)
        initEmptyView(view)
    }

    override fun loadData() {
        requestUserList()
    }

    override fun getTitle(): Int {
        return R.string.title_invite_user
    }

    private fun initEmptyView(view: View) {
        mEmptyViewStub = view.findViewById(R.id.vs_empty_view)
        mEmptyViewStubProxy = ViewStubProxy(mEmptyViewStub)
        mEmptyView = mEmptyViewStubProxy!!.getView() as EmptyView
        mEmptyView!!.setOnRetryButtonClickListener(this)
        mEmptyView!!.bindContentView(mRV!!)
    }


    /**
     * A non-empty errorMsg wins over visible. Tracing the calls: (true, "") shows loading and sets
     * the flag, (false, "") hides the EmptyView, and (false, "msg") shows the error. Both of the
     * last two clear isLoading, so a retry can run afterwards.
     */
    private fun setLoadingVisible(visible: Boolean, errorMsg: String?) {
        if (!TextUtils.isEmpty(errorMsg)) {
            isLoading = false
            mEmptyView!!.showError(errorMsg!!)
        } else if (visible) {
            isLoading = true
            mEmptyView!!.showLoading()
        } else {
            mEmptyView!!.hideEmptyView()
            isLoading = false
        }
    }

    private fun initRV(view: View) {
        mRV = view.findViewById(R.id.recyclerView)
        mRV!!.layoutManager = LinearLayoutManager(context)
        mRV!!.itemAnimator = null
        mAdapter = InviteUserListAdapter(0, null)
        mAdapter!!.onItemChildClickListener = this
        // Load-more is off because a single request returns the whole list.
        mAdapter!!.setEnableLoadMore(false)
        mAdapter!!.onItemClickListener = this
        mRV!!.adapter = mAdapter
    }

    fun requestUserList() {
        // Drops overlapping calls, such as a retry tap while a request is still running. Every
        // callback branch below clears the flag again.
        if (isLoading) {
            return
        }
        setLoadingVisible(true, "")
        InviteOnlineUserListRequest(roomId).holdBy(this).execute(object : RequestCallback<OnlineUserListResult?>() {
            override fun onError(errorCode: Int, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                setLoadingVisible(false, errorMsg)
            }

            override fun onSuccess(requestCode: Int, result: OnlineUserListResult?) {
                super.onSuccess(requestCode, result)

                // An empty or null result clears the flag directly and shows the no_content
                // message instead of hiding the EmptyView, so the list stays covered.
                if (result == null || CommonUtil.isNullOrEmpty(result.list)) {
                    isLoading = false
                    mEmptyView!!.showEmptyMessage(R.string.no_content)
                    return
                }
                setLoadingVisible(false, "")
                mAdapter!!.setNewData(result.list)
            }
        })
    }

    fun setRoomId(roomId: String?) {
        this.roomId = roomId
    }

    fun setSeatNo(seatNo: Int) {
        this.seatNo = seatNo
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (view.id == R.id.tv_invite) {
            val onlineUser = mAdapter!!.getItem(position) as OnlineUser?
            if (onlineUser == null || mAdapter == null || mAdapter!!.invitedUserSet == null) {
                return
            }

            // The user is added before the request, so repeated taps on the same row send only one
            // invite. An error removes the user so the invite can be retried, and a success marks
            // the user as invited.
            if (!mAdapter!!.invitedUserSet.contains(onlineUser)) {
                mAdapter!!.addUser(onlineUser)
                // roomId defaults to null and seatNo to 0, so both setters must run before the
                // first tap. The seat number is sent as a string.
                InviteUserRequest(roomId, seatNo.toString(), onlineUser.uid).holdBy(this).execute(object : RequestCallback<BaseApiBean?>() {
                    override fun onError(errorCode: Int, errorMsg: String?) {
                        super.onError(errorCode, errorMsg)
                        if (mAdapter != null) {
                            mAdapter!!.removeUser(onlineUser)
                        }
                    }

                    override fun onSuccess(requestCode: Int, result: BaseApiBean?) {
                        super.onSuccess(requestCode, result)
                        if (mAdapter != null) {
                            mAdapter!!.setInvited(onlineUser)
                        }
                    }
                })
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val onlineUser = mAdapter!!.getItem(position) as OnlineUser? ?: return
        NotifyDispatcher.dispatchEvent(ShowUserCardEvent(onlineUser.uid))
    }

    override fun onRetryButtonClick() {
        loadData()
    }

    override fun showCloseButton(): Boolean {
        return true
    }
}
