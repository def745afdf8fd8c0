/*
 * Backs a room-share list of chat conversations. It pages message rows from the local IM tables on
 * a background executor, turns them into list items and publishes them through LiveData for the
 * screen to render. loadMore advances the page. refreshListData, which event-bus messages with
 * chatType 1 also trigger, reloads from the first page with a size that covers what the adapter
 * already shows. Both paths share index, loadCount and isHasNext, and drive the attached adapter's
 * load-more footer directly. requestOnline separately fetches online status for a set of ids.
 */
package com.live.honey.live.component.roomshare

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.elmelin.hiui.HJLOG
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.account.SimpleUser
import com.live.honey.bean.FeedItem
import com.live.honey.bean.MessageEvent
import com.live.honey.bean.OnlineStatus
import com.live.honey.bean.OnlineStatusBean
import com.live.honey.module.cloudim.table.QueryMessage
import com.live.honey.module.cloudim.table.TableUtil
import com.live.honey.module.message.api.OnlineStatusRequest
import com.live.honey.util.CommonUtil
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.thread.MoliveThreadUtils
import com.blankj.utilcode.util.SPUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.HashSet

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomShareViewModel : ViewModel() {
    /**
     * Holds the latest batch of items paired with true when it was loaded with index 0, the first
     * page.
     */
    val chatUserData = MutableLiveData<Pair<List<FeedItem>, Boolean>>()

    var mUserListAdapter: RoomShareUserListAdapter? = null
    /**
     * Page number handed to getMessagePage; loadMore increments it and refreshListData resets it
     * to 0.
     */
    private var index = 0
    val onlineStatusBean = MutableLiveData<OnlineStatusBean>()
    var isNeedRefreshMessage = false
    private var messageCount = 0
    var mRecyclerView: SwipeRecyclerView? = null
    val emptyData = MutableLiveData<Boolean>()
    /**
     * Cleared when a loaded batch has fewer than 15 items and reset to true by refreshListData; it
     * decides between loadMoreComplete and loadMoreEnd on the adapter.
     */
    private var isHasNext: Boolean = true

    /**
     * Rows requested per page: 15 by default, resized by refreshListData to cover the rows already
     * displayed.
     */
    private var loadCount = 15
    /**
     * Registration happens at construction, and nothing in this class unregisters on its own, so
     * onUnSubscriber has to be called by the owner.
     */
    init {
        BaseEventSubscriber.register(this)
    }
    fun loadMore() {
        index += 1
        // Reset because a previous refresh may have enlarged the page size.
        loadCount = 15
        loadMessageList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(messageEvent: MessageEvent) {
        // Only chatType 1 events cause a full reload; other chat types are ignored.
        if (messageEvent.chatType == 1) {
            refreshListData()
        }
    }

    fun onSubscriber() {
        BaseEventSubscriber.register(this)
    }

    fun onUnSubscriber() {
        BaseEventSubscriber.unregister(this)
    }


    private fun loadMessageList() {
        Observable.just(1).map {
            // The flag defaults to true, so when no value is stored the inform handler is
            // refreshed once and the flag is then stored as false.
            if (SPUtils.getInstance("SP_NAME_SETTING").getBoolean(
                    "SP_KEY_LANGUAGE_CHANGED",
                    true
                )
            ) {
                SPUtils.getInstance("SP_NAME_SETTING")
                    .put("SP_KEY_LANGUAGE_CHANGED", false)
                TableUtil.refreshInformHandler()
            }
            // Runs on the executor chosen by subscribeOn below, which keeps the database read off
            // the main thread.
            TableUtil.getMessageDao()
                .getMessagePage(index, loadCount)
        }.map { fromList ->
            val items = ArrayList<FeedItem>()

            val iterator: MutableIterator<QueryMessage> = fromList.iterator()
            while (iterator.hasNext()) {
                val fromQuery = iterator.next()
                // Rows belonging to the signed-in user are purged from both the user and message
                // tables and dropped from the page instead of being shown.
                if (SimpleUser.isCurrentUser(fromQuery.userId)) {
                    TableUtil.getUserDao()
                        .deleteUser(SimpleUser.getUid())
                    TableUtil.getMessageDao()
                        .deleteMessagesByUser(SimpleUser.getUid())
                    iterator.remove()
                } else if (!TextUtils.equals(fromQuery.userId, "INFORM_10000")
                    && !TextUtils.equals(fromQuery.userId, "10000")
                ) {
                    // Rows from INFORM_10000 and 10000 are skipped without being deleted; every
                    // other row becomes a type-2 item carrying the QueryMessage itself.
                    val item = FeedItem()
                    item.itemType = 2
                    item.`object` = fromQuery
                    items.add(item)
                }
            }
            items
        }
            .subscribeOn(Schedulers.from(MoliveThreadUtils.getExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<FeedItem>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(tableMessages: List<FeedItem>) {
                    HJLOG.instance
                        .debug("IM_CLOUD", "消息数量: $tableMessages")
                    // The check counts filtered items against a fixed 15, whatever loadCount was.
                    // For example, a 15-row page with one skipped system row yields 14 items and
                    // ends paging.
                    if (tableMessages.size < 15) {
                        //不足一页的情况，没有更多数据了
                        isHasNext = false
                    }
                    // emptyData fires only when this batch and the adapter are both empty. An
                    // empty later batch still goes out through chatUserData.
                    if (CommonUtil.isNullOrEmpty(tableMessages) && CommonUtil.isNullOrEmpty(
                            mUserListAdapter?.getData()
                        )
                    ) {
                        emptyData.postValue(true)
                    } else {
                        chatUserData.postValue(Pair(tableMessages, index == 0))
                    }
                    if (isHasNext) {
                        mUserListAdapter?.loadMoreComplete()
                    } else {
                        mUserListAdapter?.loadMoreEnd(true)
                    }
                }

                // Failures are ignored: nothing is posted and the adapter footer is not updated.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Posts the response only when its status map is non-null and non-empty; only onSuccess is
     * overridden here.
     */
    fun requestOnline(idSet: HashSet<String>?) {
        val request = OnlineStatusRequest(idSet)
        request.execute(object : RequestCallback<OnlineStatusBean>() {

            override fun onSuccess(code: Int, data: OnlineStatusBean) {
                super.onSuccess(code, data)
                val statusList: Map<String, OnlineStatus>? = data.getList()
                if (statusList != null && !statusList.isEmpty()) {
                    onlineStatusBean.postValue(data)
                }
            }
        })
    }

    /**
     * Counts all stored messages off the main thread, then reloads from page 0 with a size that
     * covers what is already displayed.
     */
    fun refreshListData() {
        Observable.just(0)
            .map {
                TableUtil.getMessageDao().getTotalCount()
            }.subscribeOn(Schedulers.from(MoliveThreadUtils.getExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Int> {
                override fun onNext(t: Int) {
                    messageCount = t
                    isNeedRefreshMessage = false
                    // Worked cases: total 8 gives 8; adapter 20 and total 21 gives 21, so the new
                    // row fits; adapter 30 and total 50 gives 30; total 0 gives 0, which the next
                    // step turns into 15. With no adapter it starts from 15.
                    loadCount = mUserListAdapter?.getItemCount() ?: 15
                    if (messageCount <= 15) {
                        loadCount = messageCount
                    } else if (loadCount == messageCount - 1) {
                        loadCount++
                    }
                    loadCount = if (loadCount != 0) loadCount else 15
                    index = 0
                    isHasNext = true
                    loadMessageList()
                }

                // isNeedRefreshMessage is cleared as soon as the count query is subscribed, and
                // again when the result arrives.
                override fun onSubscribe(d: Disposable) {
                    isNeedRefreshMessage = false
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}

            })
    }
}
