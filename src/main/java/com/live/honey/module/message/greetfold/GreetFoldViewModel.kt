/*
 * Pages pending messages out of the local message table and publishes them, along with online
 * status, user updates and category strings, through LiveData for observers. After register(),
 * event-bus events arrive on the main thread. They either call refreshListData(), which picks a
 * page size from the sent count and restarts at page 0, or forward the event's payload to
 * userUpdate or category. loadMore() moves to the next page, and loadListData() publishes each
 * page and sets listState. unregisterEvents() undoes register().
 */
package com.live.honey.module.message.greetfold

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.bean.FeedItem
import com.live.honey.bean.MessageEvent
import com.live.honey.bean.OnlineStatusBean
import com.live.honey.module.cloudim.table.TableUser
import com.live.honey.module.cloudim.table.TableUtil
import com.live.honey.module.message.api.OnlineStatusRequest
import com.welvavik.core.api.base.RequestCallback
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GreetFoldViewModel:ViewModel() {
    /**
     * Zero-based page number passed to getPendingMessages. refreshListData resets it to 0 and
     * loadMore increments it.
     */
    var pageIndex = 0
    var hasMore = true
    var pageSize = 15
    /**
     * refreshListData reads this as the preferred page size. Nothing in this class assigns it, so
     * while it is unset the size falls back to 15.
     */
    var unreadCount = MutableLiveData<Int>()
    val onlineStatus = MutableLiveData<OnlineStatusBean>()
    val listState = MutableLiveData<Int>()
    /**
     * The Boolean is true when the list came from page 0.
     */
    val feedList = MutableLiveData<Pair<List<FeedItem>, Boolean>>()
    val userUpdate= MutableLiveData<TableUser>()
    val category =MutableLiveData<String>()

    fun loadMore() {
        pageIndex++
        pageSize = 15
        loadListData()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: MessageEvent) {
        when (event.chatType) {
            MessageEvent.REFRESH_NEW_MESSAGE -> {
                refreshListData()
            }
            MessageEvent.REFRESH_GUIDE_TASK -> {
                (event.data as? TableUser)?.let {
                    userUpdate.value=it
                }
            }
            MessageEvent.REMOVE_MESSAGE -> {
                (event.data as? String)?.let {
                    category.value=it
                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserCategoryUpdateEvent(event: UserRelationUpdateEvent) {
        val uid = event.uid
        // A null uid drops the event. Otherwise the uid goes out through the same category
        // LiveData that REMOVE_MESSAGE strings use.
        if (uid == null) return
        category.value = uid
    }
    fun refreshListData() {
        viewModelScope.launch {

            //按未读数调整分页大小
            var notReadCount = TableUtil.getMessageDao().getSentCount()
            pageSize = unreadCount.value ?: 15
            // The decrement only runs when the count is above 15. With unreadCount unset and 16
            // sent messages, the count becomes 15, equals the default 15, and the page grows to
            // 16. With 10 messages the page size is 10.
            if (notReadCount <= 15) {
                pageSize = notReadCount
            } else if (pageSize == --notReadCount) {
                pageSize++
            } else {
                //重置pageSize
                pageSize = 15
            }
            // A count of 0 would ask for an empty page, so the size falls back to 15.
            pageSize = if (pageSize != 0) {
                pageSize
            } else {
                15
            }
            pageIndex = 0
            loadListData()
        }

    }

    fun register() {
        BaseEventSubscriber.register(this)
    }

    fun requestOnline(memberIds: HashSet<String>?) {
        // onError posts null and onSuccess posts the bean as it arrives, so observers must handle
        // null in both cases.
        OnlineStatusRequest(memberIds).execute(object : RequestCallback<OnlineStatusBean>() {
            override fun onError(errorCode: Int, error: String?) {
                super.onError(errorCode, error)
                onlineStatus.value = null
            }

            override fun onSuccess(reqcode: Int, bean: OnlineStatusBean?) {
                super.onSuccess(reqcode, bean)
                onlineStatus.value = bean
            }
        })

    }

    fun loadListData() {
        viewModelScope.launch {
           // pageIndex and pageSize are read when the coroutine runs, so the values set just
           // before the launch are used.
           val items = TableUtil.getMessageDao().getPendingMessages(pageIndex, pageSize)
            val list = ArrayList<FeedItem>()
            for (item in items) {
                list.add(FeedItem().apply {
                    itemType = 2
                    `object` = item
                })
            }
            // The check compares against 15, not pageSize. For example, a refresh page of 10 items
            // gives hasMore false and listState 4.
            hasMore=list.size>=15
            feedList.value=Pair(list, pageIndex == 0)
            if (hasMore) {
                listState.value=1
            }else {
                listState.value=4
            }
        }

    }

    fun unregisterEvents() {
        BaseEventSubscriber.unregister(this)
    }

    companion object
}
