/*
 * Drives a voice-call list screen: it loads a header index, a list of followed live rooms and a
 * paged call list, and exposes each through read-only LiveData. One loading flag and one offset
 * cursor are shared by the full refresh, list restart and load-more paths. Only one list request
 * runs at a time, and handleResult alone clears the flag and moves the cursor. Status refreshes,
 * header-only reloads and event-bus messages run outside that flag. Events arrive only between
 * register() and unregisterEvents().
 */
package com.live.honey.module.voice.list

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmelin.hiui.HJLOG
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.base.request.ResultData
import com.live.honey.bean.CallPageIndexData
import com.live.honey.bean.FollowLivingData
import com.live.honey.bean.call.VoiceCallBean
import com.live.honey.bean.call.VoiceCallListBean
import com.live.honey.bean.call.VoiceCallStatusBean
import com.live.honey.bean.im.reddot.ImRefreshVoiceCall
import com.live.honey.module.hot.live.FollowLivingDataRepository
import com.live.honey.module.voice.event.ProfileSayHiEvent
import com.live.honey.module.voice.event.RedDataEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VoiceCallListViewModel : ViewModel() {

    companion object {
        const val TAG = "VoiceCallListViewModel"
    }

    /**
     * True when the last successful page reported more items; loadMore does nothing while it is
     * false.
     */
    var hasNext = false
        private set

    /**
     * Cursor sent with the next list request; it is reset to 0 on each restart and moved to the
     * server's nextOffset after a page that has more items.
     */
    private var offset = 0

    /**
     * Set before a list request starts and cleared in handleResult, so overlapping full, restart
     * and load-more requests are dropped rather than queued.
     */
    private var loading = false

    /**
     * Starts as the type passed to loadAllData, then is replaced by the page index's showType (0
     * when absent) and used by every later list request.
     */
    private var showType = 0
    private val mutableError = MutableLiveData<Pair<Int, String>>()
    val error: LiveData<Pair<Int, String>> = mutableError

    private val mutablePageIndex = MutableLiveData<CallPageIndexData>()
    val pageIndex: LiveData<CallPageIndexData> = mutablePageIndex

    private val mutableFollowLiving = MutableLiveData<List<FollowLivingData>>()
    val followLiving: LiveData<List<FollowLivingData>> = mutableFollowLiving

    private val mutableCallList = MutableLiveData<List<VoiceCallBean>>()
    val callList: LiveData<List<VoiceCallBean>> = mutableCallList

    private val mutableStatus = MutableLiveData<VoiceCallStatusBean>()
    val status: LiveData<VoiceCallStatusBean> = mutableStatus

    private val mutableRedData = MutableLiveData<RedDataEvent?>()
    val redData: LiveData<RedDataEvent?> = mutableRedData

    private val mutableSayHi = MutableLiveData<ProfileSayHiEvent>()
    val sayHi: LiveData<ProfileSayHiEvent> = mutableSayHi
    /**
     * True when the most recent successful page was requested at offset 0, so observers can tell a
     * fresh list from a following page.
     */
    var firstPage = false
        private set
    /**
     * showType is stored before the loading check, so a call skipped because a request is in
     * flight still changes the type used by later requests.
     */
    fun loadAllData(type: Int) {
        showType = type

        if (loading) return
        loading = true
        offset = 0

        lastRefreshTime = SystemClock.elapsedRealtime()

        viewModelScope.launch {

            // The three requests run one after another inside the coroutine; failures of the first
            // two are ignored and leave their LiveData unchanged.
            val pageIndexDeferred = VoiceCallListRepository.loadCallPageIndex()
            val followLivingDeferred = FollowLivingDataRepository.requestFollowLivingData()
            // This page uses the showType passed in; the server value assigned below only affects
            // later loadVoiceCallList and loadMore calls.
            val callListDeferred = VoiceCallListRepository.loadVoiceCallList(offset, showType)

            val pageIndex = pageIndexDeferred
            if (pageIndex is ResultData.Success) {
                mutablePageIndex.value = pageIndex.data.third
                showType = pageIndex.data.third?.showType ?: 0
            }
            val followLiving = followLivingDeferred
            if (followLiving is ResultData.Success) {
                mutableFollowLiving.value = followLiving.data.third?.lists ?: arrayListOf()
            }

            handleResult(callListDeferred)
        }
    }

    /**
     * Monotonic time since boot of the last full refresh, set by loadAllData and by the
     * REFRESH_ALL event.
     */
    var lastRefreshTime: Long = 0L
    /**
     * Refreshes only the header index and the followed-live list; it neither checks nor sets
     * loading and leaves offset and showType alone.
     */
    fun loadMemberData() {
        viewModelScope.launch {
            val pageIndexDeferred = VoiceCallListRepository.loadCallPageIndex()
            val followLivingDeferred = FollowLivingDataRepository.requestFollowLivingData()

            val pageIndex = pageIndexDeferred
            if (pageIndex is ResultData.Success) {
                mutablePageIndex.value = pageIndex.data.third
            }
            val followLiving = followLivingDeferred
            if (followLiving is ResultData.Success) {
                mutableFollowLiving.value = followLiving.data.third?.lists ?: arrayListOf()
            }
        }
    }

    /**
     * Restarts the call list from offset 0 with the current showType, without reloading the header
     * data.
     */
    fun loadVoiceCallList() {
        if (loading) return
        loading = true
        offset = 0
        viewModelScope.launch {
            val callListDeferred = VoiceCallListRepository.loadVoiceCallList(offset, showType)
            handleResult(callListDeferred)
        }
    }

    /**
     * Each success replaces callList with only the page just fetched. Example: from offset 0, a
     * reply with hasNext true and nextOffset 20 sets firstPage true and offset 20; the next
     * loadMore asks for offset 20 and yields firstPage false.
     */
    private fun handleResult(callListDeferred: ResultData<Triple<Int, String?, VoiceCallListBean?>>) {
        if (callListDeferred is ResultData.Success) {
            firstPage = offset == 0
            if (firstPage) {
                callListDeferred.data.third?.list?.getOrNull(0)?.isAnim = true
                // Reads the page index stored earlier; a second animated item needs that index
                // loaded with showType 0.
                if (mutablePageIndex.value?.showType == 0)
                    callListDeferred.data.third?.list?.getOrNull(1)?.isAnim = true
            }
            mutableCallList.value = callListDeferred.data.third?.list
            hasNext = callListDeferred.data.third?.hasNext ?: false
            // When there is no next page the offset is kept, but loadMore stops on hasNext anyway.
            if (hasNext) {
                offset = callListDeferred.data.third?.nextOffset ?: 0
            }
        } else if (callListDeferred is ResultData.Failed) {
            mutableError.value = Pair(callListDeferred.ec, callListDeferred.msg ?: "")
        }
        // Reached for every result, so a failed request still lets the next one start.
        loading = false
    }

    fun loadMore() {
        HJLOG.debug(TAG, "refreshList: hasNext = $hasNext, offset = $offset")
        if (!hasNext) return
        if (loading) return
        loading = true
        viewModelScope.launch {
            val callListDeferred = VoiceCallListRepository.loadVoiceCallList(offset, showType)
            handleResult(callListDeferred)
        }
    }

    /**
     * Not guarded by loading, so several status requests may run at once; only a successful,
     * non-null status is published.
     */
    fun refreshStatus(
        ids: HashSet<String>?,
        oldList: HashMap<String, Int>? = null,
        newList: HashMap<String, Int>? = null
    ) {
        viewModelScope.launch {
            val statusBeanDeferred =
                VoiceCallListRepository.loadVoiceCallStatus(ids, oldList, newList)
            if (statusBeanDeferred is ResultData.Success) {
                statusBeanDeferred.data.third?.let {
                    mutableStatus.value = it
                }
            }
        }
    }

    fun register() {
        BaseEventSubscriber.register(this)
    }

    fun unregisterEvents() {
        BaseEventSubscriber.unregister(this)
    }

    /**
     * MAIN thread delivery lets these handlers set LiveData values directly, which the setter
     * requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventProfileSayHiResult(profileSayHiEvent: ProfileSayHiEvent) {
        mutableSayHi.value = profileSayHiEvent
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRedData(dataEvent: RedDataEvent?) {
        mutableRedData.value = dataEvent
    }

    /**
     * Values other than the three handled refresh kinds are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefreshVoiceCall(redDotBean: ImRefreshVoiceCall) {
        when (redDotBean.refreshPage) {
            ImRefreshVoiceCall.REFRESH_ALL -> {
                // Set here as well so the time still moves when loadAllData returns early because
                // a list request is running.
                lastRefreshTime = SystemClock.elapsedRealtime()
                // Reuses the current showType, so the refresh keeps the type last set by the
                // server or the caller.
                loadAllData(showType)
            }
            ImRefreshVoiceCall.REFRESH_INDEX -> {
                loadMemberData()
            }
            ImRefreshVoiceCall.REFRESH_LIST -> {
                loadVoiceCallList()
            }
        }
    }
}
