/*
 * Loads drama lists page by page and publishes each page and a load state through LiveData.
 * loadCollectList fetches "my_list" or history, and loadDramaList fetches the list for listType.
 * Both share nextOffset, firstPage and hasNext, so they step through one offset sequence. A
 * separate EventBus subscription turns favorite events into favoriteUpdate values, and works only
 * between register and unregister.
 */
package com.live.honey.module.drama.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.base.request.ResultData
import com.live.honey.bean.drama.DramaChannelData
import com.live.honey.module.drama.DramaRepository
import com.live.honey.videoplayer.listener.FavoriteDramaCallbackEvent

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DramaListViewModel(private val repository: DramaRepository, private val listType: String?) :
    ViewModel() {

    /**
     * True when the last successful page was requested at offset 0, so an observer can replace the
     * list instead of appending to it.
     */
    var firstPage = false
    private var nextOffset = 0

    private val dramaListData = MutableLiveData<MutableList<DramaChannelData>?>()
    val dramaList: MutableLiveData<MutableList<DramaChannelData>?> = dramaListData

    private val loadStateData: MutableLiveData<Int?> = MutableLiveData()
    val loadState: MutableLiveData<Int?> = loadStateData
    private var hasNext = false

    /**
     * A false or null isRefresh keeps the stored offset and loads the next page. For example,
     * after a first page that returned nextOffset 20, loadCollectList(false) requests offset 20.
     */
    fun loadCollectList(isRefresh: Boolean? = true) {
        if (isRefresh == true) {
            nextOffset = 0
        }
        viewModelScope.launch {
            val data =
                if (TextUtils.equals(listType, "my_list")) {
                    repository.myList(nextOffset)
                } else {
                    repository.history(nextOffset)
                }
            when (data) {
                is ResultData.Success -> {
                    firstPage = nextOffset == 0
                    dramaListData.value = data.data.third?.lists
                    hasNext = data.data.third?.isHasNext == true
                    if (hasNext) {
                        // 还有更多数据
                        loadStateData.value = 1
                        // A next-page flag with no offset falls back to 0, so the following load
                        // starts from the first page again and sets firstPage.
                        nextOffset = data.data.third?.nextOffset ?: 0
                    } else {
                        // The offset is not advanced when there are no more pages.
                        loadStateData.value = state_noMoreData
                    }
                }

                is ResultData.Failed -> {
                    // On failure the list becomes null and the offset stays as it was, so a retry
                    // asks for the same page.
                    dramaListData.value = null
                    loadStateData.value = state_error
                }
            }
        }
    }

    fun loadDramaList(isRefresh: Boolean? = true) {
        if (isRefresh == true) {
            nextOffset = 0
        }
        viewModelScope.launch {
            val data = repository.list(nextOffset, listType)
            when (data) {
                is ResultData.Success -> {
                    firstPage = nextOffset == 0
                    dramaListData.value = data.data.third?.lists
                    hasNext = data.data.third?.isHasNext == true
                    if (hasNext) {
                        // 还有更多数据
                        loadStateData.value = 1
                        nextOffset = data.data.third?.nextOffset ?: 0
                    } else {
                        loadStateData.value = state_noMoreData
                    }
                }

                is ResultData.Failed -> {
                    dramaListData.value = null
                    loadStateData.value = state_error
                }
            }
        }
    }

    private val favoriteUpdateData = MutableLiveData<Pair<String, Boolean>>()
    val favoriteUpdate: MutableLiveData<Pair<String, Boolean>> = favoriteUpdateData

    /**
     * Must be paired with unregister, because the event bus keeps a reference to this subscriber
     * until then.
     */
    fun register() {
        BaseEventSubscriber.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun favoriteDramaCallbackEvent(event: FavoriteDramaCallbackEvent) {
        // An event without a drama id is dropped, and a missing favorite flag counts as false.
        favoriteUpdateData.value = Pair(event.dramaId ?: return, event.favorite ?: false)
    }

    fun unregister() {
        BaseEventSubscriber.unregister(this)
    }

    companion object {
        const val state_error = 3
        const val state_noMoreData = 4
    }
}
