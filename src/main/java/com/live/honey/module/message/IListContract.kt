/*
 * Declares the presenter base and view contract for a list screen with paging. Presenters subclass
 * IRefreshPresenter bound to an IListMvpView of the same item type E. The view exposes its
 * adapter, recycler view, header and empty-page controls, so the presenter can drive refresh,
 * paging and per-row updates.
 */
package com.live.honey.module.message

import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.live.honey.base.mvp.MVPPresenter
import com.live.honey.base.mvp.MvpView
import com.live.honey.bean.FollowLivingData
import com.live.honey.bean.OnlineStatusBean
import com.live.honey.bean.group.GroupInfo
import com.live.honey.module.cloudim.table.TableUser
import com.live.honey.module.message.view.MessageHeaderView
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

interface IListContract {
    /**
     * Adds nothing to MVPPresenter beyond fixing its view type to IListMvpView<E>.
     */
    abstract class IRefreshPresenter<E> : MVPPresenter<IListMvpView<E>>() {

    }


    interface IListMvpView<E> : MvpView {
        val adapter: BaseQuickAdapter<*, *>?
        fun setLoadMoreEnabled(enabled: Boolean)
        val recyclerView: SwipeRecyclerView?
        fun showList(list: List<E>?, refresh: Boolean)
        fun setRefreshing(refreshing: Boolean)
        fun appendList(list: List<E>?, refresh: Boolean)
        fun removeChat(chatId: String)
        val headerView: MessageHeaderView?
        fun showUser(tableUser: TableUser?)
        fun setOnlineStatus(function: OnlineStatusBean?)
        fun showGroupInfo(groupinfo: GroupInfo?)
        fun showFollowLiving(list: List<FollowLivingData>?)
        /**
         * The empty-page texts and whether its button shows are all passed in one call.
         */
        fun showEmptyPage(
            msg: String?,
            desc: String?,
            button: String?,
            recommend: Int,
            showButton: Boolean,
            isHiddeBackGound: Boolean
        )

        fun onRefreshComplete()
        fun setUnreadCount(unreadCount: Int)
        fun showLoadingIndicator(show: Boolean)
    }
}
