/*
 * Holds the guild screen's state as LiveData and fills it from GuildRepository inside
 * viewModelScope coroutines. Four paged lists (recommended, called members, received gifts, new
 * boss users) each keep their own offset and has-next flag: a refresh resets the offset to 0, and
 * a successful page is posted paired with the refresh flag, followed by a status code, after which
 * the next offset is stored. Both greeting paths call updateRecommendUserActionType on success,
 * which posts the remote uid and the returned action type to actionType. The greenrobot @Subscribe
 * handlers at the end reload guild info or record say-hi results, and register and unregister hand
 * this object to BaseEventSubscriber.
 */
package com.live.honey.module.guild

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.base.request.ResultData
import com.live.honey.bean.User
import com.live.honey.bean.guild.GuildActionTypeBean
import com.live.honey.bean.guild.GuildCalledUser
import com.live.honey.bean.guild.GuildIndexBean
import com.live.honey.bean.guild.GuildNewBossUser
import com.live.honey.bean.guild.GuildReceivedGiftData
import com.live.honey.bean.guild.GuildRecommendUser
import com.live.honey.bean.im.ImBaseTypeData
import com.live.honey.module.bindaccount.event.AccountBindStatus
import com.live.honey.module.voice.VoiceCallRepository
import com.live.honey.module.voice.event.ProfileSayHiEvent
import com.live.honey.util.UIUtil
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.toast.Toaster
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every LiveData write happens inside viewModelScope, which resumes on the main dispatcher, so
 * setting .value directly is allowed.
 */
class GuildViewModel(private val repository: GuildRepository) : ViewModel() {

    /**
     * The first element echoes the isFirst argument of fetchGuildInfo; the second is the index
     * data, or null when the request failed.
     */
    private val mutableIndex = MutableLiveData<Pair<Boolean, GuildIndexBean?>>()
    val index: LiveData<Pair<Boolean, GuildIndexBean?>> = mutableIndex

    /**
     * The first element is the caller's isRefresh flag, so observers can tell a replaced list from
     * an appended page; a null list means failure or a response without a list.
     */
    private val mutableRecommendUsers = MutableLiveData<Pair<Boolean?, List<GuildRecommendUser>?>>()
    val recommendUsers: LiveData<Pair<Boolean?, List<GuildRecommendUser>?>> = mutableRecommendUsers

    /**
     * As set below: 1 when another page exists, 4 when none does, 3 when the request failed.
     */
    private val mutableRecommendStatus = MutableLiveData<Int>()
    val recommendStatus: LiveData<Int> = mutableRecommendStatus

    /**
     * Unlike the other lists, this one and the three fields after it are public MutableLiveData,
     * so code outside this class can also write to them.
     */
    val mutableCalledUsers = MutableLiveData<Pair<Boolean?, List<GuildCalledUser>?>>()

    val mutableCalledStatus = MutableLiveData<Int>()

    val mutableReceivedGifts =
        MutableLiveData<Pair<Boolean?, List<GuildReceivedGiftData>?>>()

    val mutableReceivedGiftsStatus = MutableLiveData<Int>()

    private val mutableNewBossUsers = MutableLiveData<Pair<Boolean?, List<GuildNewBossUser>?>>()
    val newBossUsers: LiveData<Pair<Boolean?, List<GuildNewBossUser>?>> = mutableNewBossUsers

    private val mutableNewBossStatus = MutableLiveData<Int>()
    val newBossStatus: LiveData<Int> = mutableNewBossStatus

    /**
     * Taken from each successful new boss response, before the list is posted; null when the
     * response carries none.
     */
    private val mutableCountdown = MutableLiveData<Int?>()
    val countdown: LiveData<Int?> = mutableCountdown

    /**
     * Pairs the remote uid with the returned action type; a null bean marks a failed update.
     */
    private val mutableActionType = MutableLiveData<Pair<String?, GuildActionTypeBean?>>()
    val actionType: LiveData<Pair<String?, GuildActionTypeBean?>> = mutableActionType

    /**
     * Sent as actionTypeSrc when a successful ProfileSayHiEvent arrives; it stays 0 until
     * updateSayHiSource is called.
     */
    private var sayHiSource: Int = 0

    // 推荐列表是否有下一页
    private var recommendHasNext: Boolean = false

    // 推荐列表翻页偏移量
    private var recommendOffset: Int = 0

    /**
     * Paging state for the called member list, following the same rules as the recommend fields
     * above.
     */
    private var memberCallHasNext: Boolean = false

    private var memberCallOffset: Int = 0

    private var recentGiftsHasNext: Boolean = false

    private var recentGiftsOffset: Int = 0

    private var newBossHasNext: Boolean = false

    private var newBossOffset: Int = 0

    fun register() {
        BaseEventSubscriber.register(this)
    }

    fun unregister() {
        BaseEventSubscriber.unregister(this)
    }

    /**
     * isFirst does not change the request; it only travels back alongside the result so the
     * observer can tell the first load apart.
     */
    fun fetchGuildInfo(isFirst: Boolean = false) {
        viewModelScope.launch {
            when (val result = repository.fetchMemberIndex()) {
                is ResultData.Success -> mutableIndex.value = isFirst to result.data.third
                is ResultData.Failed -> mutableIndex.value = isFirst to null
            }
        }
    }

    /**
     * When isRefresh is null or false, the stored offset is kept, so this call fetches the next
     * page.
     */
    fun fetchMemberCallList(isRefresh: Boolean? = true, isShowToast: Boolean? = false) {
        if (isRefresh == true) {
            memberCallOffset = 0
        }
        viewModelScope.launch {
            when (val result = repository.fetchCalledUsers(memberCallOffset)) {
                is ResultData.Success -> {
                    val list = result.data.third?.lists
                    mutableCalledUsers.value = isRefresh to list
                    // A response without page data counts as having no next page.
                    memberCallHasNext = result.data.third?.isHasNext ?: false
                    if (memberCallHasNext) {
                        mutableCalledStatus.value = 1
                        // Example: a refresh returns nextOffset 20 with hasNext, so the next call
                        // with isRefresh false requests offset 20; a later page without hasNext
                        // leaves the offset at 20 and posts status 4.
                        memberCallOffset = result.data.third?.nextOffset ?: 0
                    } else {
                        mutableCalledStatus.value = 4
                    }
                    // The toast shows only if the offset is still 0 after this page, for example
                    // after a refresh whose response had no next page; a refresh that returned
                    // hasNext with nextOffset 20 shows none.
                    if (memberCallOffset == 0 && isShowToast == true) {
                        Toaster.show(UIUtil.getString(R.string.text_guild_recommend_user_refresh_succ))
                    }
                }

                is ResultData.Failed -> {
                    // Failure leaves the offset and has-next flag as they were, so a retry
                    // requests the same page again.
                    mutableCalledUsers.value = isRefresh to null
                    mutableCalledStatus.value = 3
                }
            }
        }
    }

    /**
     * Same paging flow as fetchMemberCallList, using the recommend offset and the recommend
     * LiveData.
     */
    fun fetchRecommendUserList(isRefresh: Boolean? = true, isShowToast: Boolean? = false) {
        if (isRefresh == true) {
            recommendOffset = 0
        }
        viewModelScope.launch {
            when (val result = repository.fetchRecommendUsers(recommendOffset)) {
                is ResultData.Success -> {
                    val list = result.data.third?.lists
                    mutableRecommendUsers.value = isRefresh to list
                    recommendHasNext = result.data.third?.isHasNext ?: false
                    if (recommendHasNext) {
                        mutableRecommendStatus.value = 1
                        recommendOffset = result.data.third?.nextOffset ?: 0
                    } else {
                        mutableRecommendStatus.value = 4
                    }
                    if (recommendOffset == 0 && isShowToast == true) {
                        Toaster.show(UIUtil.getString(R.string.text_guild_recommend_user_refresh_succ))
                    }
                }

                is ResultData.Failed -> {
                    mutableRecommendUsers.value = isRefresh to null
                    mutableRecommendStatus.value = 3
                }
            }
        }
    }

    /**
     * Same paging flow, with its own gift offset; it shares the refresh toast string with the
     * other lists.
     */
    fun fetchRecentReceivedGifts(isRefresh: Boolean? = true, isShowToast: Boolean? = false) {
        if (isRefresh == true) {
            recentGiftsOffset = 0
        }
        viewModelScope.launch {
            when (val result = repository.fetchRecentReceivedGifts(recentGiftsOffset)) {
                is ResultData.Success -> {
                    val list = result.data.third?.lists
                    mutableReceivedGifts.value = isRefresh to list
                    recentGiftsHasNext = result.data.third?.isHasNext ?: false
                    if (recentGiftsHasNext) {
                        mutableReceivedGiftsStatus.value = 1
                        recentGiftsOffset = result.data.third?.nextOffset ?: 0
                    } else {
                        mutableReceivedGiftsStatus.value = 4
                    }
                    if (recentGiftsOffset == 0 && isShowToast == true) {
                        Toaster.show(UIUtil.getString(R.string.text_guild_recommend_user_refresh_succ))
                    }
                }

                is ResultData.Failed -> {
                    mutableReceivedGifts.value = isRefresh to null
                    mutableReceivedGiftsStatus.value = 3
                }
            }
        }
    }

    /**
     * Besides following the shared paging flow, this loader also posts the countdown from every
     * successful page.
     */
    fun fetchNewBossUserList(isRefresh: Boolean? = true, isShowToast: Boolean? = false) {
        if (isRefresh == true) {
            newBossOffset = 0
        }
        viewModelScope.launch {
            when (val result = repository.fetchNewBossUsers(newBossOffset)) {
                is ResultData.Success -> {
                    mutableCountdown.value = result.data.third?.countdown
                    // toList turns whatever collection the response holds into a read-only List
                    // before it is posted.
                    val list = result.data.third?.lists?.toList()
                    mutableNewBossUsers.value = isRefresh to list
                    newBossHasNext = result.data.third?.isHasNext ?: false
                    if (newBossHasNext) {
                        mutableNewBossStatus.value = 1
                        newBossOffset = result.data.third?.nextOffset ?: 0
                    } else {
                        mutableNewBossStatus.value = 4
                    }
                    if (newBossOffset == 0 && isShowToast == true) {
                        Toaster.show(UIUtil.getString(R.string.text_guild_recommend_user_refresh_succ))
                    }
                }

                is ResultData.Failed -> {
                    mutableNewBossUsers.value = isRefresh to null
                    mutableNewBossStatus.value = 3
                }
            }
        }
    }

    /**
     * If the user or uid is missing, it returns without calling the callback. On success, the
     * callback receives result.data.first as the code and result.data.third as the bean.
     */
    fun sendAiGreet(
        user: User?,
        actionType: Int,
        callback: RequestCallback<BaseApiBean?>?,
        actionTypeSrc: Int?
    ) {
        if (user == null || user.uid.isNullOrEmpty()) return
        viewModelScope.launch {
            when (val result = repository.sendAiGreet(user.uid)) {
                is ResultData.Success -> {
                    // This starts a separate coroutine, so the callback below fires without
                    // waiting for the action type update.
                    updateRecommendUserActionType(user.uid, actionType, actionTypeSrc)
                    callback?.onSuccess(result.data.first, result.data.third)
                }

                is ResultData.Failed -> {
                    callback?.onError(result.ec, result.msg)
                }
            }
        }
    }

    /**
     * This must run before the profile say-hi result arrives, or that event is sent with the
     * previous source.
     */
    fun updateSayHiSource(source: Int) {
        sayHiSource = source
    }

    /**
     * Greets through VoiceCallRepository's callback API rather than GuildRepository. The trailing
     * argument 1 is passed through as is.
     */
    fun sendSayHi(
        user: User?,
        actionType: Int,
        callback: RequestCallback<BaseApiBean?>?,
        actionTypeSrc: Int?
    ) {
        if (user == null || user.uid.isNullOrEmpty()) return
        VoiceCallRepository.voiceCallSaiHi(user.uid, object : RequestCallback<BaseApiBean>() {
            override fun onSuccess(code: Int, bean: BaseApiBean?) {
                super.onSuccess(code, bean)
                // The action type update happens before the caller's callback, matching the order
                // used in sendAiGreet.
                updateRecommendUserActionType(user.uid, actionType, actionTypeSrc)
                callback?.onSuccess(code, bean)
            }

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                callback?.onError(code, message)
            }
        }, 1)
    }

    /**
     * 更新推荐表的操作类型
     * @param remoteId 对方用户的uid
     */
    fun updateRecommendUserActionType(
        remoteId: String?,
        actionType: Int,
        actionTypeSrc: Int?
    ) {
        // A null or empty remoteId posts nothing, so observers of actionType see no change.
        if (remoteId.isNullOrEmpty()) return
        viewModelScope.launch {
            when (val result =
                repository.updateRecommendUserActionType(remoteId, actionType, actionTypeSrc)) {
                is ResultData.Success -> {
                    mutableActionType.value = remoteId to result.data.third
                }

                is ResultData.Failed -> {
                    mutableActionType.value = remoteId to null
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventAccountBindStatus(event: AccountBindStatus) {
        // Only type 6 reloads the guild info, with isFirst left false; other types are ignored.
        when (event.type) {
            6 -> {
                fetchGuildInfo()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventProfileSayHiResult(profileSayHiEvent: ProfileSayHiEvent) {
        // Failed say-hi results are ignored; a success records action type 6 with the stored
        // sayHiSource.
        if (profileSayHiEvent.result) {
            updateRecommendUserActionType(profileSayHiEvent.uid, 6, sayHiSource)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefreshGuildInfo(data: ImBaseTypeData?){
        // Only type 25 triggers a reload; a null event or any other type does nothing.
        if(data?.type == 25){
            fetchGuildInfo()
        }
    }


    companion object
}
