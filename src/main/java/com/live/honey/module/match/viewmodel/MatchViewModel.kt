/*
 * Drives the match card screen by loading card pages from CardListRequest, republishing
 * MatchRepository listener callbacks and EventBus events as LiveData, and starting voice-call
 * waiting. Paging state is held in offset, hasNext and isLoading. refreshCardList resets offset on
 * a refresh, ignores calls while a request is in flight, and takes the next offset from each
 * response. onSubscriber registers with both the event bus and MatchRepository, and onUnSubscriber
 * must be called to undo both. LiveData is written through value, which must happen on the main
 * thread.
 */
package com.live.honey.module.match.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.recyclerview.cardstackview.Duration
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.call.CallWaitingBean
import com.live.honey.bean.call.VoiceCallEntranceBean
import com.live.honey.bean.event.ProfileInfoUpdateSuccessEvent
import com.live.honey.bean.event.ReconnectIMEvent
import com.live.honey.bean.im.CardMatchBean
import com.live.honey.bean.match.CardData
import com.live.honey.bean.match.CardListBean
import com.live.honey.live.component.voiceConnection.media.ConnectManager
import com.live.honey.module.match.api.CardListRequest
import com.live.honey.module.match.listener.OnMatchListener
import com.live.honey.module.match.repository.MatchRepository
import com.live.honey.module.message.MessageReport
import com.live.honey.module.voice.VoiceCallRepository
import com.live.honey.module.voice.VoiceCallStartEngine
import com.live.honey.util.UIUtil
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.lifeholder.ILifeHoldable
import com.welvavik.core.toast.Toaster
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MatchViewModel : ViewModel(), OnMatchListener {

    /**
     * Start position sent to CardListRequest: 0 means the first page, and later values come from
     * the response's nextOffset.
     */
    private var offset = 0
    var hasNext = false
    /**
     * Blocks overlapping card requests and is cleared only in the request's success or error
     * callback.
     */
    var isLoading = false
    /**
     * Records whether the latest refreshCardList call was a full refresh; it is not reset when the
     * request finishes.
     */
    var isRefreshing = false
        private set
    var isEnded = false

    /**
     * 卡片列表请求结果
     */
    private val cardListData = MutableLiveData<ArrayList<CardData>>()
    val cardList: LiveData<ArrayList<CardData>> = cardListData

    /**
     * 分页推送的卡片列表（位置，列表）
     */
    val cardPageData = MutableLiveData<Pair<Int, ArrayList<CardData>>?>()

    /**
     * Listener callbacks are passed unchanged into the LiveData fields below for observers.
     */
    override fun onUserLikeRequested(uid: String) {
        uidData.value = uid
    }

    override fun onUserLiked(data: Pair<String, Int>) {
        pairData.value = data
    }

    override fun onCardRemoved(data: Triple<String, Int, Int>) {
        tripleData.value = data
    }

    val uidData = MutableLiveData<String>()
    val pairData = MutableLiveData<Pair<String, Int>>()
    val tripleData = MutableLiveData<Triple<String, Int, Int>>()

    fun containsCard(
        list: List<CardData>?,
        current: CardData
    ): Boolean {
        // A null or empty list has nothing to collide with.
        if (list.isNullOrEmpty()) return false

        // 特殊卡不按uid去重
        if (MatchRepository.isSpecialCardType(current)) return false

        // A regular card counts as a duplicate when any card already in the list has the same uid.
        return list.any { it.getUid() == current.getUid() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCardMatch(param: CardMatchBean) {
        handleCardMatch(param)
    }

    /**
     * type 1：刷新卡片列表；type 2：分页卡片数据
     */
    fun handleCardMatch(param: CardMatchBean) {
        HJLOG.debug(
            "MatchViewModel",
            "param.type = ${param.type},   param.position = ${param.position}"
        )
        // Type 1 reloads from the first page, type 2 hands the pushed page and its position to
        // observers, and any other type is ignored.
        when (param.type) {
            1 -> refreshCardList(true)

            2 -> cardPageData.value =
                Pair(param.position, param.list)
        }
    }

    fun onSubscriber() {
        // Paired with onUnSubscriber, which undoes both registrations.
        BaseEventSubscriber.register(this)
        MatchRepository.addMatchListener(this)
    }

    fun onUnSubscriber() {
        BaseEventSubscriber.unregister(this)
        MatchRepository.removeMatchListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventProfileInfoUpdateSuccess(event: ProfileInfoUpdateSuccessEvent) {
        // Passes the current uid, 1 and Duration.Slow's duration to the repository's like refresh.
        MatchRepository.refreshUserLike(SimpleUser.getUid(), 1, Duration.Slow.duration)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReconnectIm(reconnectIMEvent: ReconnectIMEvent) {
        // After an IM reconnect, the list reloads from the first page.
        refreshCardList(true)
    }

    val stateData = MutableLiveData<Int>()

    val errorData = MutableLiveData<Pair<Int, String?>>()

    fun isPremiumCard(data: CardData?): Boolean {
        // Null data is never premium; only type 2 counts as premium.
        return data != null && data.type == 2
    }

    /**
     * 刷新卡片列表，isRefresh为true时从第一页重新加载
     */
    fun refreshCardList(isRefresh: Boolean) {
        isEnded = false
        isRefreshing = isRefresh
        // These resets run before the isLoading check, so they take effect even when the call
        // returns early below.
        if (isRefresh) offset = 0 // 刷新卡片列表 需要重置 offset

        HJLOG.debug("MatchViewModel", "refreshCardList: isLoading1 = $isLoading")
        if (isLoading) return
        isLoading = true

        HJLOG.debug("MatchViewModel", "refreshCardList: isLoading2 = $isLoading, offset = $offset")
        CardListRequest(offset).execute(
            object : RequestCallback<CardListBean>() {
                override fun onSuccess(code: Int, bean: CardListBean?) {
                    super.onSuccess(code, bean)

                    // When a field is missing, the limit falls back to 0 and the limit message to
                    // null.
                    MatchRepository.remainingCount = bean?.limit ?: 0
                    MatchRepository.limitMessage = bean?.limitToast
                    // The whole list is replaced, not appended; a null list is posted as null.
                    cardListData.value = bean?.list
                    hasNext = bean?.hasNext == true
                    if (hasNext) {
                        // For example, hasNext true with nextOffset 20 sets offset to 20 and state
                        // to 1, so refreshCardList(false) then asks for offset 20. With no more
                        // pages, state becomes 4 and offset keeps its old value.
                        offset = bean?.nextOffset ?: 0
                        stateData.value = 1
                    } else {
                        stateData.value = 4
                    }
                    isLoading = false
                    HJLOG.debug("MatchViewModel", "refreshCardList: hasNext = $hasNext")
                }

                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                    // Errors leave offset unchanged, so a later non-refresh call asks for the same
                    // page again. State 4 is posted, just as for a last page.
                    isLoading = false
                    errorData.value = Pair(code, message)
                    stateData.value = 4
                }
            }
        )
    }


    val avatarListData = MutableLiveData<List<String>>()


    fun loadVoiceCallEntrance() {
        VoiceCallRepository.getEntranceData(object : RequestCallback<VoiceCallEntranceBean>() {
            override fun onSuccess(code: Int, bean: VoiceCallEntranceBean?) {
                super.onSuccess(code, bean)
                // Only a successful response updates the avatars; errors go to the base callback.
                avatarListData.value = bean?.avatarList
            }
        })
    }

    var voiceCallResultData = MutableLiveData<Pair<Boolean, String?>>()

    // 实时语音
    fun startVoiceCall(callback: ILifeHoldable?) {
        // Both guards show a toast and return without sending any request while a room connection
        // or another call is active.
        if (ConnectManager.getConnectManager().isInRoom()) {
            Toaster.show(UIUtil.getString(R.string.text_in_room_start_voice_call))
            return
        }
        if (VoiceCallStartEngine.isCalling) {
            Toaster.show(UIUtil.getString(R.string.text_in_call_start_voice_call))
            return
        }
        VoiceCallRepository.callWaiting(
            callback,
            0,
            object : RequestCallback<CallWaitingBean>() {
                override fun onSuccess(code: Int, bean: CallWaitingBean?) {
                    super.onSuccess(code, bean)
                    // Success posts true with the server's description and reports the waiting
                    // call with 1, 1.
                    voiceCallResultData.value = Pair(true, bean?.desc)
                    MessageReport.instance.reportVoiceCallWaiting(1, 1)

                }

                override fun onError(code: Int, message: String?) {
                    when (code) {
                        // Code 20008 is posted to observers as a failure with the server message
                        // and skips the base handler, while every other code goes to the base
                        // handler. Every error code sends the report with 0, 1.
                        20008 -> {
                            voiceCallResultData.value = Pair(false, message)

                        }
                        else -> {
                            super.onError(code, message)
                        }
                    }
                    MessageReport.instance.reportVoiceCallWaiting(0, 1)
                }
            }
        )
    }

    companion object
}
