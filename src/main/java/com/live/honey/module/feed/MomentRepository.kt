/*
 * Wraps the moment feed network requests as suspend functions that return the awaited ResultData,
 * and keeps one process-wide list of seen moment ids. Most calls that take a string user, moment
 * or comment id first check it for null or empty. In that case they return ResultData.Failed with
 * code -1 and send nothing. The seen list is filled by addSeenIds, sent with each recommend-list
 * request, and uploaded then cleared by reportSeenIds.
 */
package com.live.honey.module.feed

import android.text.TextUtils
import com.live.honey.base.request.ResultData
import com.live.honey.base.request.awaitResult
import com.live.honey.base.request.awaitResultWithFlag
import com.live.honey.bean.Moment
import com.live.honey.module.feed.api.CommentAddRequest
import com.live.honey.module.feed.api.CommentDelRequest
import com.live.honey.module.feed.api.FeedReportRequest
import com.live.honey.module.feed.api.MomentCommentListRequest
import com.live.honey.module.feed.api.MomentCreateRequest
import com.live.honey.module.feed.api.MomentDeleteRequest
import com.live.honey.module.feed.api.MomentDetailRequest
import com.live.honey.module.feed.api.MomentLikeRequest
import com.live.honey.module.feed.api.RecommendMomentListRequest
import com.live.honey.module.feed.api.SocialEntranceRequest
import com.live.honey.module.feed.api.TimelineMomentListRequest
import com.live.honey.module.feed.api.UserMomentListRequest

object MomentRepository {

    /**
     * addSeenIds and clearSeenIds both lock on this list object itself.
     */
    private val seenIds = arrayListOf<String>()

    suspend fun getTimelineList(lastId: Long?) =
        TimelineMomentListRequest(lastId).awaitResult()

    suspend fun getRecommendList(lastId: Long?) =
        RecommendMomentListRequest(lastId, seenIds).awaitResult()

    suspend fun getUserMomentList(userId: String?, lastId: Long?) =
        if (userId.isNullOrEmpty()) {
            // Code -1 with a message marks a local argument failure; no request is made.
            ResultData.Failed(-1, "remoteId is null")
        } else {
            UserMomentListRequest(userId, lastId).awaitResult()
        }

    suspend fun getMomentDetail(momentId: String?) =
        if (momentId.isNullOrEmpty()) {
            ResultData.Failed(-1, "getMomentDetail momentId is null")
        } else {
            MomentDetailRequest(momentId).awaitResult()
        }

    suspend fun likeMoment(momentId: String?, like: Boolean) =
        if (momentId.isNullOrEmpty()) {
            ResultData.Failed(-1, "momentLike momentId is null")
        } else {
            // like becomes 1 and unlike becomes 0 in the request.
            MomentLikeRequest(momentId, if (like) 1 else 0).awaitResult()
        }

    suspend fun deleteMoment(moment: Moment?) =
        if (moment?.momentId.isNullOrEmpty()) {
            ResultData.Failed(-1, "momentDelete momentId is null")
        } else {
            MomentDeleteRequest(moment?.momentId).awaitResult()
        }

    suspend fun createMoment(textType: Int, text: String?, images: String?) =
        MomentCreateRequest(textType, text, images).awaitResultWithFlag(flag = false)

    suspend fun getCommentList(momentId: String?, lastId: Long?) =
        if (momentId.isNullOrEmpty()) {
            ResultData.Failed(-1, "getMomentCommentList momentId is null")
        } else {
            MomentCommentListRequest(momentId, lastId).awaitResult()
        }

    suspend fun getSocialEntrance(scene: String) =
        SocialEntranceRequest(scene).awaitResult()

    suspend fun addMomentComment(momentId: String?, commentId: String?, text: String?, images: String?) =
        if (momentId.isNullOrEmpty()) {
            ResultData.Failed(-1, "addMomentComment momentId is null")
        } else {
            CommentAddRequest(momentId, commentId, text, images).awaitResult()
        }

    suspend fun deleteComment(commentId: String?) =
        if (commentId.isNullOrEmpty()) {
            ResultData.Failed(-1, "delMomentComment commentId is null")
        } else {
            CommentDelRequest(commentId).awaitResult()
        }

    fun addSeenIds(seenIds: List<String>?) {
        // Skips a null list, empty strings and ids already present, so adding ["a", "", "a"] to an
        // empty list leaves ["a"]. contains is a linear scan, so each add grows in cost with the
        // list size.
        synchronized(this.seenIds) {
            if (seenIds != null) {
                seenIds.forEach {
                    if (!TextUtils.isEmpty(it)) {
                        if (!this.seenIds.contains(it)) {
                            this.seenIds.add(it)
                        }
                    }
                }
            }
        }
    }

    fun clearSeenIds() {
        synchronized(seenIds) {
            seenIds.clear()
        }
    }

    fun reportSeenIds() {
        // No callback is passed, so the outcome is not observed here, and the list is cleared
        // right after execute returns.
        FeedReportRequest(seenIds).execute(null)
        clearSeenIds()
    }
}
