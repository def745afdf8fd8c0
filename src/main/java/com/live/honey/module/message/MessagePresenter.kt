/*
 * Drives a paged message list and a second match list shown in a header, both read from local
 * message tables. Each list is loaded on a MoliveThreadUtils executor, mapped to FeedItem rows and
 * handed to the view on the main thread. Message rows carry itemType 2 with the QueryMessage as
 * object, and the ALL filter also gets one itemType 1 fold row while followLivingList is
 * non-empty. A reload first counts rows with the count matching the query queryMessages will run,
 * sizes page 0 to cover what the adapter already shows, then loads. attachView registers the
 * EventBus subscriber and two listeners, detachView removes them, and refresh requests that arrive
 * while hidden set needsRefresh until setVisible(true).
 */
package com.live.honey.module.message

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.elmelin.hiui.HJLOG
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.FeedItem
import com.live.honey.bean.FollowLivingData
import com.live.honey.bean.MessageEvent
import com.live.honey.bean.OnlineStatusBean
import com.live.honey.bean.event.NetworkEvent
import com.live.honey.bean.im.ImBaseTypeData
import com.live.honey.module.cloudim.table.QueryMessage
import com.live.honey.module.cloudim.table.TableUser
import com.live.honey.module.cloudim.table.TableUtil
import com.live.honey.module.group.event.OnGroupInfoEditEvent
import com.live.honey.module.hot.live.FollowLivingDataRepository
import com.live.honey.module.message.api.OnlineStatusRequest
import com.live.honey.module.message.focus.event.FocusRedEvent
import com.live.honey.module.message.greetfold.GreetFoldManager
import com.live.honey.module.message.greetfold.GreetFoldSwitchEvent
import com.live.honey.module.message.greetfold.GreetUnreadMessagePeopleCountListener
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.thread.MainThreadExecutor
import com.welvavik.core.thread.MoliveThreadUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashSet

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as swipe-refresh listener, follow-living data listener and unread-count listener; the
 * listener registrations happen in attachView, not at construction.
 */
class MessagePresenter : IListContract.IRefreshPresenter<FeedItem>(),
    SwipeRefreshLayout.OnRefreshListener,
    FollowLivingDataRepository.FollowLivingDataListener, GreetUnreadMessagePeopleCountListener {

    /**
     * Set when a list refresh is deferred; either count query clears it as soon as it subscribes
     * or emits.
     */
    private var needsRefresh: Boolean = false
    /**
     * False while the screen is hidden; REFRESH_MESSAGE_LIST events then only mark needsRefresh.
     */
    private var visible: Boolean = true

    /**
     * Row count from countMessages for the current filter and fold flag, used only to size the
     * reload page.
     */
    var totalCount: Int = 0
    /**
     * pageIndex and pageSize go to queryMessages; pageSize is 15 except on the first page after a
     * reload.
     */
    var pageIndex: Int = 0
    var pageSize = 15
    /**
     * Match-list counterparts, sized from getFailedCount and the header adapter.
     */
    var matchTotalCount: Int = 0
    var matchPageIndex: Int = 0
    var matchPageSize = 15
    /**
     * Last list from FollowLivingDataRepository; non-empty means the fold row belongs in the ALL
     * list.
     */
    var followLivingList: List<FollowLivingData>? = null
    var filter: MessageListFilter = MessageListFilter.ALL

    /**
     * True when the last page returned at least 15 rows; selects loadMoreComplete versus
     * loadMoreEnd.
     */
    private var hasMore = true
    /**
     * Gate for loadNextMatchPage; false once a match page returns fewer than 15 rows.
     */
    private var matchHasMore = true

    /**
     * Patches the fold row into the list already shown instead of reloading: with data it inserts
     * one if none is present, without data it removes the first one found. The insert position is
     * index 4, so it follows the first four rows; with 3 rows it is appended at index 3. Skipped
     * for other filters and for adapters that are not MessageAdapter.
     */
    private fun updateFoldItem(list: List<FollowLivingData>?) {
        val view = mvpView
        if (view == null || filter != MessageListFilter.ALL) return
        val adapter = view.adapter as? MessageAdapter ?: return
        val data = adapter.data
        val count = data.size
        var foldIndex = -1
        var hasFold = false
        for (i in 0 until count) {
            if (data[i].itemType == 1) {
                foldIndex = i
                hasFold = true
                break
            }
        }
        if (!CommonUtil.isNullOrEmpty(list)) {
            if (!hasFold) {
                val foldItem = FeedItem().apply {
                    itemType = 1
                }
                if (data.size <= 4)
                    adapter.addData(foldItem)
                else
                    adapter.addData(4, foldItem)
            }
        } else {
            if (hasFold)
                adapter.remove(foldIndex)
        }
        view.showFollowLiving(list)
        // Removing the fold row can leave the adapter empty, which then brings up the empty page.
        if (CommonUtil.isNullOrEmpty(view.adapter?.data)) {
            showEmptyState(filter)
        }
    }

    /**
     * Loads one match page from getMessagesBatch; on page 0 the view replaces its list, otherwise
     * it appends.
     */
    fun loadMatchList() {
        Observable.just(1)
            .map {
                /// 检查语言是否变更, 变更后删除之前的数据
                if (SPUtils.getInstance("SP_NAME_SETTING").getBoolean("SP_KEY_LANGUAGE_CHANGED", true)) {
                    SPUtils.getInstance("SP_NAME_SETTING")
                        .put("SP_KEY_LANGUAGE_CHANGED", false)
                    // Clearing runs before the read, so after a language change the first page
                    // comes from the emptied tables.
                    TableUtil.clearAll()
                }
                TableUtil.getMessageDao().getMessagesBatch(
                    matchPageIndex,
                    matchPageSize
                )
            }
            .map { tableMessages ->
                val feedItems: MutableList<FeedItem> = ArrayList()
                val iterator = tableMessages.iterator()
                while (iterator.hasNext()) {
                    val message = iterator.next()
                    // Rows for the signed-in user are never shown: that user's user row and
                    // messages are deleted from the tables, and the row is dropped from the batch.
                    if (SimpleUser.isCurrentUser(message.userId)) {
                        TableUtil.getUserDao()
                            .deleteUser(SimpleUser.getUid())
                        TableUtil.getMessageDao()
                            .deleteMessagesByUser(
                                SimpleUser.getUid()
                            )
                        iterator.remove()
                        continue
                    }

                    val feedItem = FeedItem()
                    // itemType 2 marks a message row; reload sizing counts only these.
                    feedItem.itemType = 2
                    feedItem.`object` = message
                    feedItems.add(feedItem)
                }
                feedItems
            }
            .subscribeOn(Schedulers.from(MoliveThreadUtils.getExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<FeedItem>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(tableMessages: List<FeedItem>) {
                    HJLOG.e("IM_CLOUD", "消息数量: " + tableMessages.size)
                    // Compared with 15, not matchPageSize: a first page sized to a total of 9 ends
                    // paging, while one sized to 40 full rows keeps it open.
                    matchHasMore = tableMessages.size >= 15
                    mvpView?.appendList(tableMessages, matchPageIndex == 0)
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Loads one page of the main list with queryMessages for the current filter and fold flag,
     * then hands it to the view on the main thread.
     */
    fun loadMessageList() {
        Observable.just(1)
            .map {
                if (SPUtils.getInstance("SP_NAME_SETTING").getBoolean("SP_KEY_LANGUAGE_CHANGED", true)) {
                    SPUtils.getInstance("SP_NAME_SETTING")
                        .put("SP_KEY_LANGUAGE_CHANGED", false)
                    TableUtil.clearAll()
                }
                // filter and the fold flag are read here on the worker thread when the chain runs,
                // not when it is built.
                queryMessages(pageIndex, pageSize)
            }
            .map { tableMessages ->
                val feedItems: MutableList<FeedItem> = ArrayList()
                val iterator = tableMessages.iterator()
                while (iterator.hasNext()) {
                    val message = iterator.next()
                    // Same self-row purge as in loadMatchList.
                    if (SimpleUser.isCurrentUser(message.userId)) {
                        TableUtil.getUserDao()
                            .deleteUser(SimpleUser.getUid())
                        TableUtil.getMessageDao()
                            .deleteMessagesByUser(
                                SimpleUser.getUid()
                            )
                        iterator.remove()
                        continue
                    }

                    val feedItem = FeedItem()
                    feedItem.itemType = 2
                    feedItem.`object` = message
                    feedItems.add(feedItem)
                }
                feedItems
            }
            .subscribeOn(Schedulers.from(MoliveThreadUtils.getExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<MutableList<FeedItem>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(tableMessages: MutableList<FeedItem>) {
                    HJLOG.i("IM_CLOUD", "消息数量: " + tableMessages.size)
                    // With pageSize 15 a short page means the end; a reload page of 40 full rows
                    // still counts as having more.
                    hasMore = tableMessages.size >= 15
                    // The fold row goes only into a first page of the ALL filter, at index 4 or
                    // appended when the page has four rows or fewer; later pages never get one.
                    if (pageIndex == 0 && filter == MessageListFilter.ALL
                        && !CommonUtil.isNullOrEmpty(followLivingList)
                    ) {
                        val foldItem = FeedItem().apply {
                            itemType = 1
                        }
                        if (tableMessages.size <= 4)
                            tableMessages.add(foldItem)
                        else
                            tableMessages.add(4, foldItem)
                    }
                    val view = mvpView
                    if (view != null) {
                        // pageIndex == 0 tells the view to replace rather than append.
                        view.showList(tableMessages, pageIndex == 0)
                        if (hasMore) {
                            view.adapter?.loadMoreComplete()
                        } else {
                            view.adapter?.loadMoreEnd(true)
                        }
                        // The empty check runs against the adapter after showList, and only for a
                        // first page.
                        if (CommonUtil.isNullOrEmpty(view.adapter?.data) && pageIndex == 0) {
                            showEmptyState(filter)
                        }
                        if (pageIndex == 0 && filter == MessageListFilter.ALL) {
                            mvpView?.showFollowLiving(followLivingList)
                        }
                        view.showLoadingIndicator(false)
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Chooses one of six DAO page queries from the filter and from whether GreetFoldManager has
     * folding off. countMessages picks the count for the same pair, so the reload sizing compares
     * against the row set this query reads.
     */
    fun queryMessages(pageIndex: Int, pageSize: Int): MutableList<QueryMessage> {
        val dao = TableUtil.getMessageDao()
        // has is true when folding is disabled.
        val has = !GreetFoldManager.isFoldEnabled()
        return when (filter) {
            MessageListFilter.ALL -> {
                if (has) {
                    dao.getMessagesWindow(pageIndex, pageSize)
                } else {
                    dao.getMessagesByType(pageIndex, pageSize)
                }
            }

            MessageListFilter.UNREAD -> {
                if (has) {
                    dao.getMessagesBeforeId(pageIndex, pageSize)
                } else {
                    dao.getMessagesSince(pageIndex, pageSize)
                }
            }

            MessageListFilter.FRIEND -> {
                if (has) {
                    dao.getMessageHistory(pageIndex, pageSize)
                } else {
                    dao.getMessagePage(pageIndex, pageSize)
                }
            }
        }
    }

    fun loadNextPage() {
        // The query skips pageIndex * 15 rows, so the next page is the first whole page of 15 past
        // the rows loaded. A reload sized other than 15 held every row (40 rows go on at page 3).
        pageIndex = (pageIndex * 15 + pageSize + 14) / 15
        // Back to 15 so that later pages line up with the pageIndex * 15 skip.
        pageSize = 15
        loadMessageList()
    }

    // 关注直播列表更新后延迟刷新折叠项
    override fun onFollowLivingDataChanged(followLivingData: List<FollowLivingData>?) {
        // Stored before the delayed patch, so a list load in the meantime already inserts the fold
        // row on page 0.
        followLivingList = followLivingData
        mvpView?.showLoadingIndicator(false)
        MainThreadExecutor.postDelayed({
            updateFoldItem(followLivingData)
        }, 1000L)
    }

    /**
     * Stops once a short page was seen; otherwise moves one page on at size 15.
     */
    fun loadNextMatchPage() {
        if (!matchHasMore)
            return
        matchPageIndex++
        matchPageSize = 15
        loadMatchList()
    }

    /**
     * Count queries paired one-to-one with the page queries in queryMessages for the same filter
     * and fold flag.
     */
    fun countMessages(): Int {
        val dao = TableUtil.getMessageDao()
        val has = !GreetFoldManager.isFoldEnabled()
        return when (filter) {
            MessageListFilter.ALL -> {
                if (has) dao.getDeliveredCount() else dao.getStoredCount()
            }

            MessageListFilter.UNREAD -> {
                if (has) dao.getSyncedCount() else dao.getDraftCount()
            }

            MessageListFilter.FRIEND -> {
                if (has) dao.getUnreadTotal() else dao.getTotalCount()
            }
        }
    }

    /**
     * Counts and reloads both lists; each count runs on the worker executor and starts its own
     * load when it arrives.
     */
    fun refreshAll() {
        refreshMatchCount()
        reloadMessageList()
    }

    /**
     * Resizes page 0 from the rows already on screen so a refresh can keep the visible list. E.g.
     * 39 message rows shown with a total of 40 gives pageSize 40; a total of 9 gives 9; 20 shown
     * of 50 falls back to 15; an empty table gives 15 after the zero check.
     */
    fun reloadMessageList() {
        Observable.just(0)
            .map { countMessages() }
            .subscribeOn(Schedulers.from(MoliveThreadUtils.getExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Int> {
                override fun onSubscribe(d: Disposable) {
                    needsRefresh = false
                }

                override fun onNext(count: Int) {
                    totalCount = count
                    needsRefresh = false
                    val data = mvpView?.adapter?.data
                    val has = !GreetFoldManager.isFoldEnabled()
                    // Counts only itemType 2 rows; with folding on, rows whose QueryMessage
                    // relation is 1 are left out. No adapter data gives 15.
                    pageSize = data?.filter {
                        it is FeedItem && it.itemType == 2 &&
                            (has || (it.`object` as? QueryMessage)?.relation != 1)
                    }?.size ?: 15
                    if (totalCount <= 15) {
                        pageSize = totalCount
                    } else {
                        if (pageSize == totalCount - 1) {
                            pageSize++
                        } else {
                            pageSize = 15
                        }
                    }
                    // A size of zero would fetch nothing, so an empty table still queries a full
                    // page.
                    if (pageSize == 0)
                        pageSize = 15
                    pageIndex = 0
                    loadMessageList()
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Same sizing as reloadMessageList for the match list, but from getFailedCount and every row
     * of the header adapter, not only itemType 2 rows.
     */
    fun refreshMatchCount() {
        Observable.just(0)
            .map { TableUtil.getMessageDao().getFailedCount() }
            .subscribeOn(Schedulers.from(MoliveThreadUtils.getExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Int> {
                override fun onSubscribe(d: Disposable) {
                    needsRefresh = false
                }

                override fun onNext(count: Int) {
                    matchTotalCount = count
                    needsRefresh = false
                    val data = mvpView?.headerView?.getMAdapter()?.data
                    matchPageSize = data?.size ?: 15
                    if (matchTotalCount <= 15) {
                        matchPageSize = matchTotalCount
                    } else {
                        if (matchPageSize == matchTotalCount - 1) {
                            matchPageSize++
                        } else {
                            matchPageSize = 15
                        }
                    }
                    if (matchPageSize == 0)
                        matchPageSize = 15
                    matchPageIndex = 0
                    loadMatchList()
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Requests online status for the given ids; the view is updated only when the response carries
     * a non-empty list.
     */
    fun loadOnlineStatus(random: HashSet<String>?) {
        OnlineStatusRequest(random).execute(object : RequestCallback<OnlineStatusBean>() {
            override fun onSuccess(code: Int, bean: OnlineStatusBean?) {
                super.onSuccess(code, bean)
                if (bean == null) return
                if (bean.list.isNullOrEmpty()) return
                mvpView?.setOnlineStatus(bean)
            }
        })
    }

    /**
     * Ignores a repeat of the current filter; otherwise reloads, which recounts and requeries with
     * the new filter.
     */
    fun changeFilter(filter: MessageListFilter) {
        if (this.filter == filter)
            return
        this.filter = filter
        reloadMessageList()
    }

    fun isNeedsRefresh(): Boolean {
        return needsRefresh
    }

    fun setNeedsRefresh(needsRefresh: Boolean) {
        this.needsRefresh = needsRefresh
    }

    /**
     * Becoming visible with a pending refresh reloads both lists and the follow-living data; the
     * unread count is refreshed on every call, shown or hidden.
     */
    fun setVisible(visible: Boolean) {
        this.visible = visible
        if (visible && needsRefresh) {
            refreshAll()
            FollowLivingDataRepository.refreshFollowLivingData()
        }
        GreetFoldManager.refreshUnreadCount()
    }

    /**
     * Called by GreetFoldManager once registered in attachView.
     */
    override fun onUnreadCountChanged(size: Int) {
        mvpView?.setUnreadCount(size)
    }

    /**
     * Undoes the three registrations made in attachView.
     */
    override fun detachView() {
        super.detachView()
        BaseEventSubscriber.unregister(this)
        FollowLivingDataRepository.removeListener(this)
        GreetFoldManager.removeListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventGroupInfoEdit(event: OnGroupInfoEditEvent?) {
        event?.let {
            mvpView?.showGroupInfo(it.groupInfo)
        }
    }

    /**
     * The fold flag changes which queries and counts run, so the list is recounted and reloaded;
     * load-more is enabled or disabled to match the flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGreetFoldSwitchEvent(event: GreetFoldSwitchEvent) {
        mvpView?.setLoadMoreEnabled(event.isEnabled)
        reloadMessageList()
    }

    /**
     * Only types 1 and 2 end the refresh indicator; EventBus tells this handler apart from the
     * FocusRedEvent one below by parameter type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFocusRed(redDotBean: ImBaseTypeData) {
        if (redDotBean.type == 1 || redDotBean.type == 2) {
            mvpView?.onRefreshComplete()
        }
    }

    /**
     * Each case casts data to the type it needs and ignores the event when the cast fails.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(param: MessageEvent) {
        when (param.chatType) {
            MessageEvent.REMOVE_MESSAGE -> {
                (param.data as? String)?.let {
                    mvpView?.removeChat(it)
                }
            }

            MessageEvent.REFRESH_GUIDE_TASK -> {
                (param.data as? TableUser)?.let {
                    mvpView?.showUser(it)
                }
            }

            // While hidden, the refresh is deferred to setVisible.
            MessageEvent.REFRESH_MESSAGE_LIST -> {
                if (!visible) {
                    needsRefresh = true
                    return
                }
                HJLOG.e("IM_CLOUD", "MessagePresenter: 刷新列表")
                refreshAll()
            }

            MessageEvent.REFRESH_NEW_MESSAGE -> {
                GreetFoldManager.refreshUnreadCount()
            }
        }
    }

    /**
     * The network flag is passed straight to setRefreshing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventNetworkStatus(event: NetworkEvent) {
        mvpView?.setRefreshing(event.isHasNetwork)
    }

    /**
     * Swipe refresh reloads both lists and requests fresh follow-living data; this presenter hears
     * about that data through onFollowLivingDataChanged while attached.
     */
    override fun onRefresh() {
        refreshAll()
        FollowLivingDataRepository.refreshFollowLivingData()
    }

    /**
     * Registers with EventBus and both listeners; pairs with detachView.
     */
    override fun attachView(mvpView: IListContract.IListMvpView<FeedItem>) {
        super.attachView(mvpView)
        BaseEventSubscriber.register(this)
        FollowLivingDataRepository.addListener(this)
        GreetFoldManager.addListener(this)
    }

    /**
     * Any FocusRedEvent, including a null one, ends the refresh indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFocusRed(event: FocusRedEvent?) {
        mvpView?.onRefreshComplete()
    }

    /**
     * Does nothing when the adapter reports non-empty. Without recycler headers it shows the
     * no-network page when offline or the start page otherwise; with headers it shows
     * filter-specific text, with no button, only when the adapter data is null or empty.
     */
    fun showEmptyState(filter: MessageListFilter?) {
        if (mvpView?.adapter?.isEmpty == false) return
        // A null view or recycler makes this false and falls through to the filter text.
        if (mvpView?.recyclerView?.headerCount == 0) {
            if (!NetworkUtils.isConnected()) {
                mvpView?.showEmptyPage(
                    UIUtil.getString(R.string.text_no_network_title),
                    UIUtil.getString(R.string.text_no_network_desc),
                    UIUtil.getString(R.string.text_retry),
                    R.drawable.ic_no_network,
                    true,
                    true
                )
            } else {
                mvpView?.showEmptyPage(
                    UIUtil.getString(R.string.text_start_sliding),
                    UIUtil.getString(R.string.text_message_empty_desc),
                    UIUtil.getString(R.string.text_message_empty_go_to_swiping),
                    R.drawable.ic_message_empty,
                    true,
                    false
                )
            }
            return
        }
        // A null filter uses the ALL text.
        val (titleRes, descRes) = when (filter) {
            MessageListFilter.UNREAD -> {
                Pair(
                    R.string.text_message_filter_empty_unread_title,
                    R.string.text_message_filter_empty_unread_desc
                )
            }

            MessageListFilter.FRIEND -> {
                Pair(
                    R.string.text_message_filter_empty_friend_title,
                    R.string.text_message_filter_empty_friend_desc
                )
            }

            else -> {
                Pair(
                    R.string.text_message_list_empty_title,
                    R.string.text_message_list_empty_desc
                )
            }
        }

        if (CommonUtil.isNullOrEmpty(mvpView?.adapter?.data)) {
            mvpView?.showEmptyPage(
                UIUtil.getString(titleRes),
                UIUtil.getString(descRes),
                null,
                R.drawable.ic_message_list_empty,
                false,
                false
            )
        }
    }

    companion object
}
