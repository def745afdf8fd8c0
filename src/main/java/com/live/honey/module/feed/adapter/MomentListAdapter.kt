/*
 * Shows a feed of moments. Every item type uses the same base layout, and the full convert binds
 * user info, operate bar, content, time headers and comment preview in turn. displayMode, user and
 * commentListener are shared by every row and decide which parts show. Like and comment changes
 * first edit the MomentBean in the data list. They then request a partial refresh whose payload
 * (like_refresh, or a Pair keyed add_comment or delete_comment) the payload convert maps back to
 * just the operate bar and comment view.
 */
package com.live.honey.module.feed.adapter

import android.view.View
import android.widget.RelativeLayout
import com.live.honey.R
import com.live.honey.bean.CommentData
import com.live.honey.bean.MomentBean
import com.live.honey.bean.User
import com.live.honey.module.feed.listener.MomentCommentListener
import com.live.honey.module.feed.view.feed.base.MomentCommentView
import com.live.honey.module.feed.view.feed.base.MomentContentView
import com.live.honey.module.feed.view.feed.base.MomentDayTimeView
import com.live.honey.module.feed.view.feed.base.MomentOperateBarView
import com.live.honey.module.feed.view.feed.base.MomentUserInfoView
import com.live.honey.module.feed.view.feed.base.MomentYearTimeView
import com.live.honey.util.CommonUtil
import com.live.honey.util.glide.ViewRecycledHelper
import thirdpart.com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class MomentListAdapter : BaseMultiItemQuickAdapter<MomentBean, BaseViewHolder>(null) {

    var displayMode: Int? = null
    var sourceType: Int = 0
    var enableFlag: Boolean? = true
    var commentListener: MomentCommentListener? = null

    var user: User? = null

    companion object {
        private const val TYPE_COMMENT_PREVIEW = 1
        private const val TYPE_INSTANT_MEDIA = 2
        private const val TYPE_ERROR = -404
    }

    init {
        // All three item types and the default share list_item_moment_base_view, so the type never
        // changes the layout that is inflated.
        addItemType(
            TYPE_COMMENT_PREVIEW,
            R.layout.list_item_moment_base_view
        )
        addItemType(
            TYPE_INSTANT_MEDIA,
            R.layout.list_item_moment_base_view
        )
        addItemType(
            TYPE_ERROR,
            R.layout.list_item_moment_base_view
        )
        setDefaultViewTypeLayout(R.layout.list_item_moment_base_view)
    }

    /**
     * Returns the first position whose moment id matches, or -1; a null id also matches a row
     * whose MomentBean or moment is null.
     */
    private fun getIndex(momentId: String?): Int {
        data.forEachIndexed { index: Int, momentBean: MomentBean? ->
            if (momentId == momentBean?.moment?.momentId) {
                return index
            }
        }
        return -1
    }

    fun addComment(data: CommentData?) {
        if (CommonUtil.isNullOrEmpty(getData()) || data == null) {
            return
        }
        val targetMomentId = data.momentId
        val index = getIndex(momentId = targetMomentId)
        if (index == -1) {
            return
        }
        val momentBean = getData().get(index) ?: return
        val momentComments = momentBean.comments ?: return
        val hasNext = momentComments.hasNext

        // Only enabled comments are counted. The new comment joins the preview list only when
        // hasNext is exactly false (null does not count). The row is refreshed with the comment as
        // payload either way.
        val enable = momentComments.enable == true
        if (enable) {
            if ((hasNext == false)) {
                momentComments.lists?.add(data)
            }
            momentComments.count = momentComments.count + 1
        }
        refreshNotifyItemChanged(index, "add_comment" to data)
    }

    override fun convert(helper: BaseViewHolder?, item: MomentBean?) = Unit

    override fun convert(holder: BaseViewHolder, item: MomentBean?, position: Int) {
        updateUserInfo(helper = holder, momentBean = item)
        updateOperateBar(helper = holder, momentBean = item)
        updateContentView(helper = holder, momentBean = item)
        updateTimeViews(helper = holder, momentBean = item, position = position)
        updateCommentView(helper = holder, momentBean = item)
    }

    fun removeComment(data: CommentData?) {
        if (CommonUtil.isNullOrEmpty(getData()) || data == null) {
            return
        }
        val targetMomentId = data.momentId
        val index = getIndex(momentId = targetMomentId)
        if (index == -1) {
            return
        }
        val momentBean = getData().get(index) ?: return
        val momentComments = momentBean.comments ?: return
        // Only the count changes on the bean here; the comment leaves the shown preview through
        // the delete_comment payload, which calls updateCommentPreview.
        with(momentComments) {
            count = count - 1
        }
        refreshNotifyItemChanged(index, "delete_comment" to data)
    }

    fun updateCommentPreview(helper: BaseViewHolder, data: CommentData?) {
        val commentView = helper.getView<MomentCommentView>(R.id.comment_view)
        commentView?.removeComment(data)
        // Once the preview shows no comments it is hidden instead of staying as an empty block.
        if (commentView?.getCommentCount() == 0) {
            commentView?.visibility = View.GONE
        }
    }

    fun removeMoment(momentId: String?) {
        if (CommonUtil.isNullOrEmpty(getData())) {
            return
        }
        val removeIndex = getIndex(momentId = momentId)
        if (removeIndex != -1) {
            remove(removeIndex)
        }
    }

    //更新点赞状态
    fun updateLikeState(momentId: String?, isLiked: Boolean) {
        if (CommonUtil.isNullOrEmpty(mData)) {
            return
        }
        val index = getIndex(momentId = momentId)
        if (index == -1) {
            return
        }
        val moment = mData[index] ?: return
        moment.isLike = if (isLiked) 1 else 0
        // likeCount changes only when it is non-null, and unliking never takes it below zero: 5
        // becomes 4, but 0 stays 0.
        if (isLiked) {
            moment.likeCount = moment.likeCount?.plus(1)
        } else {
            moment.likeCount =
                moment.likeCount?.minus(if ((moment.likeCount ?: 0) > 0) 1 else 0)
        }
        refreshNotifyItemChanged(index, "like_refresh")
    }

    fun updateOperateBar(helper: BaseViewHolder?, momentBean: MomentBean?) {
        helper?.getView<MomentOperateBarView>(R.id.operate_bar_view)
            ?.bind(momentBean, displayMode, commentListener)
    }

    fun updateTimeViews(helper: BaseViewHolder?, momentBean: MomentBean?, position: Int) {
        // The previous row is the comparison model for the time views. Row 0 has none, so it is
        // compared with itself: position 3 uses item 2, and position 0 uses item 0.
        val headerModel = getItem(if ((position - 1) < 0) 0 else (position - 1))


        helper?.getView<MomentDayTimeView>(R.id.day_time_year)
            ?.bindMoments(momentBean, headerModel, displayMode)
        helper?.getView<MomentYearTimeView>(R.id.year_time_view)
            ?.bind(momentBean, headerModel, displayMode)
    }

    fun updateUserInfo(helper: BaseViewHolder?, momentBean: MomentBean?) {
        val userInfoView = helper?.getView<MomentUserInfoView>(R.id.user_info_view)
        // Modes 2 and 3 hide the author block; every other mode, null included, shows it and binds
        // it.
        if (displayMode == 2 || displayMode == 3) {
            userInfoView?.visibility = View.GONE
        } else {
            userInfoView?.visibility = View.VISIBLE
            userInfoView?.bind(momentBean, user, displayMode)
        }
    }

    /**
     * Reports the failure to ViewRecycledHelper, then returns the base adapter's answer unchanged.
     */
    override fun onFailedToRecycleView(holder: BaseViewHolder): Boolean {
        ViewRecycledHelper.failedRecycle("MomentListAdapter")
        return super.onFailedToRecycleView(holder)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Lets the user info and content views drop what they hold once their holder is recycled.
        holder?.getView<MomentUserInfoView>(R.id.user_info_view)?.let {
            ViewRecycledHelper.recycle(it, "MomentListAdapter")
        }
        holder?.getView<MomentContentView>(R.id.content_view)?.recycle("MomentListAdapter")
    }

    fun updateCommentView(helper: BaseViewHolder?, momentBean: MomentBean?) {
        val commentView = helper?.getView<MomentCommentView>(R.id.comment_view)
        // The preview is hidden in mode 4, when comments are disabled or when the count is zero.
        // If comments is null, none of these match, so the view is shown and bound.
        if ((displayMode == 4) || (momentBean?.comments
                ?.enable == false) || (momentBean?.comments?.count == 0)
        ) {
            commentView?.visibility = View.GONE
        } else {
            commentView?.visibility = View.VISIBLE
            commentView?.bind(momentBean, displayMode, commentListener)
        }
    }

    fun updateContentView(helper: BaseViewHolder?, momentBean: MomentBean?) {
        if (displayMode == 4) {
            // Only mode 4 strips the content frame's padding; other modes leave it as the layout
            // set it.
            helper?.getView<RelativeLayout>(R.id.moment_content_frame)?.setPadding(0, 0, 0, 0)
        }
        helper?.getView<MomentContentView>(R.id.content_view)
            ?.bindData(momentBean, user, displayMode)
    }

    override fun convert(
        holder: BaseViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Each queued payload is handled in turn, so several changes merged into one refresh all
        // apply.
        payloads.forEach {
            if (it == "like_refresh") {
                updateOperateBar(helper = holder, momentBean = getItem(position))
            }
            val pair = it as? Pair<*, *>
            // delete_comment removes the comment from the already-bound preview, while add_comment
            // rebinds the whole comment view from the updated MomentBean; both also rebind the
            // operate bar.
            if (pair?.first as String? == "delete_comment") {
                updateCommentPreview(helper = holder, data = pair?.second as CommentData?)
                updateOperateBar(helper = holder, momentBean = getItem(position))
            } else if (pair?.first as String? == "add_comment") {
                updateCommentView(helper = holder, momentBean = getItem(position))
                updateOperateBar(helper = holder, momentBean = getItem(position))
            }
        }
    }
}
