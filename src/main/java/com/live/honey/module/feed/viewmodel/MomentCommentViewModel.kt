/*
 * Loads paged comments for a moment and publishes new comments or replies, handing results to the
 * UI through LiveData. loadComments keeps a paging cursor in lastCreateTime, resets it on refresh,
 * and emits a pair of (isRefresh, list) on commentList plus a numeric state on loadState.
 * publishComment sends the comment through MomentRepository, then broadcasts a CommentSucceedEvent
 * on both success and failure; only success also shows a toast and sends a report.
 */
package com.live.honey.module.feed.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.base.request.ResultData
import com.live.honey.bean.CommentData
import com.live.honey.bean.MomentBean
import com.live.honey.module.feed.MomentReport
import com.live.honey.module.feed.MomentRepository
import com.live.honey.module.feed.event.CommentSucceedEvent
import com.live.honey.util.UIUtil
import com.welvavik.core.toast.Toaster
import kotlinx.coroutines.launch

class MomentCommentViewModel : ViewModel() {
    /**
     * Paging cursor sent to getCommentList; 0 requests the first page.
     */
    private var lastCreateTime: Long? = 0
    private val mutableCommentList = MutableLiveData<Pair<Boolean?, List<CommentData>?>>()
    var hasNext: Boolean? = false
    val commentList: MutableLiveData<Pair<Boolean?, List<CommentData>?>> = mutableCommentList
    private val mutableLoadState = MutableLiveData<Int>()
    val loadState: MutableLiveData<Int> = mutableLoadState

    //获取评论列表
    fun loadComments(momentId: String?, isRefresh: Boolean? = true) {
        if (isRefresh == true) {
            lastCreateTime = 0
        }
        viewModelScope.launch {
            val result = MomentRepository.getCommentList(momentId, lastCreateTime)
            when (result) {
                is ResultData.Success -> {
                    val pageData = result.data.third
                    var lists = pageData?.lists
                    hasNext = pageData?.isHasNext
                    // setValue is usable here because viewModelScope runs on the main dispatcher;
                    // the isRefresh flag lets observers choose between replacing and appending.
                    mutableCommentList.value = Pair(isRefresh, lists)
                    // load state: 1 = more to load, 4 = no more data
                    if (hasNext == true) {
                        mutableLoadState.value = 1
                    } else {
                        mutableLoadState.value = 4
                    }
                    // An empty page becomes null so the cursor keeps its previous value; for a
                    // page whose items have createTime 500 and 400, the cursor becomes 500, the
                    // first item's time.
                    lists = if (lists?.isNullOrEmpty() == true) null else lists
                    lists?.let { lastCreateTime = it.firstOrNull()?.createTime }
                }
                is ResultData.Failed -> {
                    // Failure still emits the pair, with a null list, so observers get a result
                    // for this request.
                    mutableCommentList.value = Pair(isRefresh, null)
                    // load state: 3 = load failed
                    mutableLoadState.value = 3
                }
            }
        }
    }

    //发布/回复评论
    fun publishComment(
        momentBean: MomentBean?,
        comment: CommentData?,
        content: String?, source: Int?,
    ) {
        viewModelScope.launch {
            var momentId = momentBean?.moment?.momentId
            // Falls back to the comment's own momentId when the bean has none.
            if (TextUtils.isEmpty(momentId)) {
                momentId = comment?.momentId
            }
            // A null or empty replyUid means a top-level comment, reported as type 1; a reply is
            // reported as type 2.
            val replyUid = comment?.user?.uid
            val commentResult = MomentRepository.addMomentComment(
                momentId, replyUid, comment?.commentId, content

            )
            when (commentResult) {
                is ResultData.Success -> {
                    val commentBean = commentResult.data.third
                    NotifyDispatcher.dispatchEvent(
                        CommentSucceedEvent(commentBean?.comment, true, "add_comment")
                    )
                    Toaster.show(UIUtil.getString(R.string.text_comment_publish_succ))
                    MomentReport.reportCommentSuccess(source, if (replyUid.isNullOrEmpty()) 1 else 2)
                }
                is ResultData.Failed -> {
                    // Failure dispatches the same event with false and no comment, and shows no
                    // toast.
                    NotifyDispatcher.dispatchEvent(CommentSucceedEvent(null, false, "add_comment"))
                }
            }
        }
    }

    companion object
}
