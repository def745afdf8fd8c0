/*
 * Lists the comments of one moment and binds each CommentData, the shared moment and the listener
 * to a MomentCommentItemView. Only the last row hides its divider. Appending or removing therefore
 * first sends a partial refresh to the row whose last-row status changes. That refresh uses the
 * divider_refresh payload, and the payload convert redraws just that divider. Rows are found by
 * commentId through a linear scan of mData.
 */
package com.live.honey.module.feed.adapter

import android.text.TextUtils
import com.elmelin.hiui.util.firstVisiblePosition
import com.elmelin.hiui.util.lastVisiblePosition
import com.live.honey.R
import com.live.honey.bean.CommentData
import com.live.honey.bean.MomentBean
import com.live.honey.module.feed.listener.MomentCommentListener
import com.live.honey.module.feed.view.feed.MomentCommentItemView
import com.live.honey.util.CommonUtil
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class MomentCommentListAdapter :
    BaseQuickAdapter<CommentData, BaseViewHolder>(R.layout.holder_moment_detail_comment_view) {

    /**
     * Shared by every row's bind call, together with commentListener; set these before rows are
     * bound.
     */
    var moment: MomentBean? = null
    var commentListener: MomentCommentListener? = null

    /**
     * Returns the first position whose commentId equals the given one, or -1; under
     * TextUtils.equals two null ids count as equal.
     */
    private fun getIndex(commentId: String?): Int {
        mData?.forEachIndexed { index, commentData ->
            if (TextUtils.equals(commentData?.commentId, commentId)) {
                return index
            }
        }
        return -1
    }

    fun appendComment(commentData: CommentData) {
        // The current last row is refreshed before adding so its divider is re-evaluated. For
        // example, with three comments row 2 is refreshed and the new comment lands at position 3.
        val index = getIndex(commentId = mData.lastOrNull()?.commentId)
        refreshDividerAt(index = index)
        addData(commentData)
    }

    /**
     * Left empty because the divider needs the row position, so the position-taking overload below
     * does the binding.
     */
    override fun convert(
        helper: BaseViewHolder?,
        item: CommentData?
    ) = Unit

    override fun convert(
        helper: BaseViewHolder?,
        item: CommentData?,
        position: Int
    ) {
        val itemView = helper?.getView<MomentCommentItemView>(R.id.comment_view)
        itemView?.bind(
            item,
            moment,
            commentListener
        )
        itemView?.setDividerHidden(position == getCommentCount() - 1)
    }

    fun removeComment(commentId: String?) {
        if (!CommonUtil.isNullOrEmpty(data)) {
            val removeIndex = getIndex(commentId = commentId)
            // The row above the removed one may become the new last row. If the id is unknown, the
            // index -2 fails the range check in refreshDividerAt and nothing is refreshed.
            refreshDividerAt(index = removeIndex - 1)
            if (removeIndex != -1) {
                remove(removeIndex)
            }
        }
    }

    fun getCommentCount(): Int {
        return mData?.size ?: 0
    }

    fun getLastCommentIndex(): Int {
        return getIndex(commentId = mData.lastOrNull()?.commentId)
    }

    fun refreshDividerAt(index: Int) {
        if (recyclerView == null || CommonUtil.isNullOrEmpty(data)) {
            return
        }
        if (index in 0 until mData.size) {
            // Rows off screen are skipped because they get a full bind, divider included, when
            // they scroll back into view.
            if (index in recyclerView.firstVisiblePosition..recyclerView.lastVisiblePosition) {
                refreshNotifyItemChanged(index, "divider_refresh")
            }
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Only divider_refresh payloads are acted on; any other payload leaves the row untouched.
        payloads.forEach {
            if (it == "divider_refresh") {
                holder?.getView<MomentCommentItemView>(R.id.comment_view)
                    ?.setDividerHidden(position == getCommentCount() - 1)
            }
        }
    }

    companion object
}
