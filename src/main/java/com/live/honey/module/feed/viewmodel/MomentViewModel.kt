/*
 * Backs the moment feed screens with LiveData for recommended, timeline and per-user moment pages,
 * plus moment detail, another user's profile, banners and a social entrance. Each loader runs in
 * viewModelScope and publishes its result to its own LiveData. Page loaders publish a Pair of the
 * caller's isRefresh flag and the page list, so observers can tell a refresh from a further page.
 * The subscriber methods copy event bus events into LiveData, but only between register() and
 * unRegister(). The timeline and user-moment loaders share timelineCursor, timelineHasNext and
 * loadState.
 */
package com.live.honey.module.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.base.request.ResultData
import com.live.honey.bean.BannerBean
import com.live.honey.bean.Moment
import com.live.honey.bean.MomentBean
import com.live.honey.bean.OtherUserWrapper
import com.live.honey.bean.feed.SocialEntranceData
import com.live.honey.module.banner.BannerRepository
import com.live.honey.module.feed.MomentRepository
import com.live.honey.module.feed.event.DeleteMomentSucceedEvent
import com.live.honey.module.feed.event.LikeStatusEvent
import com.live.honey.module.feed.event.PublishFeedSucceedEvent
import com.live.honey.module.me.api.OtherProfileRequest
import com.live.honey.module.me.event.BlockUserEvent
import com.welvavik.core.api.base.RequestCallback

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MomentViewModel : ViewModel() {

    /**
     * A refresh resets each cursor to 0, and after each non-empty page it becomes the createTime
     * of the page's first item; it turns null if that item's moment or createTime is null.
     */
    private var timelineCursor: Long? = 0
    private var recommendCursor: Long? = 0
    /**
     * Copied from the last successful response's wrapper, and null when the wrapper is null.
     */
    var timelineHasNext: Boolean? = false
    var recommendHasNext: Boolean? = false

    val userProfile = MutableLiveData<OtherUserWrapper>()
    /**
     * The first element is the isRefresh argument of the call, and the second is the page list, or
     * null when the request failed.
     */
    val userMoments = MutableLiveData<Pair<Boolean?, List<MomentBean>?>>()
    val timelineMoments = MutableLiveData<Pair<Boolean?, List<MomentBean>?>>()
    val recommendMoments = MutableLiveData<Pair<Boolean?, List<MomentBean>?>>()
    val publishedMoment = MutableLiveData<MomentBean>()
    val loadState = MutableLiveData<Int>()
    val recommendLoadState = MutableLiveData<Int>()

    val likeStatus = MutableLiveData<Pair<String?, Boolean>>()
    val deletedMoment = MutableLiveData<Moment?>()

    val momentDetail = MutableLiveData<MomentBean?>()
    val blockedRemoteId = MutableLiveData<String>()
    val bannerList = MutableLiveData<List<BannerBean>?>()
    val socialEntrance = MutableLiveData<SocialEntranceData?>()

    /**
     * Banners load before the social entrance in the same coroutine. A Failed result sets each
     * value to null, and any other non-Success result leaves the previous value in place.
     */
    fun loadBannerAndSocialEntrance() {
        viewModelScope.launch {
            val bannerRet = BannerRepository.loadBanners("momentRecommend")
            if (bannerRet is ResultData.Success) {
                bannerList.value = bannerRet.data.third?.lists
            } else if (bannerRet is ResultData.Failed) {
                bannerList.value = null
            }
            val entranceRet = MomentRepository.getSocialEntrance("moment")
            if (entranceRet is ResultData.Success) {
                socialEntrance.value = entranceRet.data.third
            } else if (entranceRet is ResultData.Failed) {
                socialEntrance.value = null
            }
        }
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, which lets it assign value directly
     * instead of posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBlockUser(blockUserEvent: BlockUserEvent) {
        blockedRemoteId.value = blockUserEvent.remoteId
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDeleteMomentSucceed(deleteMomentSucceedEvent: DeleteMomentSucceedEvent) {
        deletedMoment.value = deleteMomentSucceedEvent.moment
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLikeResult(likeEvent: LikeStatusEvent) {
        likeStatus.value = Pair(likeEvent.id, likeEvent.isLike)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPublishMomentResult(publishMomentEvent: PublishFeedSucceedEvent) {
        publishedMoment.value = publishMomentEvent.bean
    }

    /**
     * A failure publishes null, which replaces any detail shown earlier.
     */
    fun loadMomentDetail(momentId: String?) {
        viewModelScope.launch {
            val ret = MomentRepository.getMomentDetail(momentId)
            if (ret is ResultData.Success) {
                momentDetail.value = ret.data.third
            } else if (ret is ResultData.Failed) {
                momentDetail.value = null
            }
        }
    }

    /**
     * A null wrapper on success leaves userProfile unchanged, and onError posts nothing.
     */
    fun loadOtherUserProfile(remoteId: String?) {
        val request = OtherProfileRequest(remoteId, "NORMAL")
        request.execute(object : RequestCallback<OtherUserWrapper?>() {
            override fun onSuccess(
                code: Int,
                otherUserWrapper: OtherUserWrapper?,
            ) {
                super.onSuccess(code, otherUserWrapper)
                if (otherUserWrapper != null) {
                    userProfile.value = otherUserWrapper
                }
            }

            override fun onError(code: Int, error: String?) {
                super.onError(code, error)
            }
        })
    }

    /**
     * These subscriber methods receive events only after this call, and unRegister() must follow
     * so the bus stops delivering to this instance.
     */
    fun register() {
        BaseEventSubscriber.register(this)
    }

    fun unRegister() {
        BaseEventSubscriber.unregister(this)
    }

    /**
     * Only true resets the cursor; false or null continues from the stored recommendCursor.
     */
    fun loadRecommendMoments(isRefresh: Boolean? = true) {
        if (isRefresh == true) {
            recommendCursor = 0
        }
        viewModelScope.launch {
            val ret = MomentRepository.getRecommendList(recommendCursor)
            if (ret is ResultData.Success) {
                val wrapper = ret.data.third
                val pagingInfo = wrapper?.lists
                recommendMoments.value = Pair(isRefresh, pagingInfo)
                recommendHasNext = wrapper?.isHasNext

                // A false or null hasNext both select 4; a failure sets 3.
                if (recommendHasNext == true) {
                    recommendLoadState.value = 1
                } else {
                    recommendLoadState.value = 4
                }
                // The cursor only moves on when the page returned items
                pagingInfo?.takeIf { it.isNotEmpty() }?.let {
                    // For example, a page whose first item has createTime 500 makes the next
                    // non-refresh call request from 500.
                    recommendCursor = pagingInfo.first()?.moment?.createTime
                }
            } else if (ret is ResultData.Failed) {
                recommendMoments.value = Pair(isRefresh, null)
                recommendLoadState.value = 3
            }
            // Called after every recommend request, whatever its result.
            MomentRepository.clearSeenIds()
        }
    }

    /**
     * Fills timelineMoments but reports through loadState, which loadUserMoments also sets.
     */
    fun loadTimelineMoments(isRefresh: Boolean? = true) {
        if (isRefresh == true) {
            timelineCursor = 0
        }
        viewModelScope.launch {
            val ret = MomentRepository.getTimelineList(timelineCursor)
            if (ret is ResultData.Success) {
                val wrapper = ret.data.third
                val pagingInfo = wrapper?.lists
                timelineMoments.value = Pair(isRefresh, pagingInfo)
                timelineHasNext = wrapper?.isHasNext

                if (timelineHasNext == true) {
                    loadState.value = 1
                } else {
                    loadState.value = 4
                }
                pagingInfo?.takeIf { it.isNotEmpty() }?.let {
                    timelineCursor = pagingInfo.first()?.moment?.createTime
                }
            } else if (ret is ResultData.Failed) {
                timelineMoments.value = Pair(isRefresh, null)

                loadState.value = 3
            }
        }
    }

    /**
     * Pages with the same timelineCursor and timelineHasNext as loadTimelineMoments, so a call to
     * either one moves the position the other continues from.
     */
    fun loadUserMoments(remoteId: String?, isRefresh: Boolean? = true) {
        if (isRefresh == true) {
            timelineCursor = 0
        }
        viewModelScope.launch {
            val ret = MomentRepository.getUserMomentList(remoteId, timelineCursor)
            if (ret is ResultData.Success) {
                val wrapper = ret.data.third
                val pagingInfo = wrapper?.lists
                userMoments.value = Pair(isRefresh, pagingInfo)
                timelineHasNext = wrapper?.isHasNext

                if (timelineHasNext == true) {
                    loadState.value = 1
                } else {
                    loadState.value = 4
                }
                // An empty or null page leaves timelineCursor unchanged, so the next non-refresh
                // call repeats the same cursor.
                pagingInfo?.takeIf { it.isNotEmpty() }?.let {
                    timelineCursor = pagingInfo.first()?.moment?.createTime
                }
            } else if (ret is ResultData.Failed) {
                userMoments.value = Pair(isRefresh, null)
                loadState.value = 3
            }
        }
    }

    companion object
}
