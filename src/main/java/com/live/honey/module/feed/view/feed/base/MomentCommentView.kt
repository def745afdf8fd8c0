/*
 * Shows a moment's comments as a vertical stack of styled text rows and loads more pages on
 * demand. bind stores the moment, position and listener, sets the paging cursor from the last
 * loaded comment, and calls refreshCommentViews. That method clears the container and rebuilds one
 * row per list entry, plus an optional "more" row at the end. Tapping the more row starts
 * fetchMoreComments on an IO coroutine, which appends the page to the moment's list on Main. Rows
 * are rebuilt only if the same moment is still bound. Row positions track list indices, which
 * removeComment relies on.
 */
package com.live.honey.module.feed.view.feed.base

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.filter.collapseWhitespace
import com.elmelin.hiui.linkmovement.LinkMovementMethodCompat
import com.elmelin.hiui.textview.TypeCompatTextView
import com.elmelin.hiui.util.ownerFromContext
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.request.ResultData
import com.live.honey.bean.CommentData
import com.live.honey.bean.MomentBean
import com.live.honey.databinding.LayoutMomentCommentViewBinding
import com.live.honey.live.component.chat.PbChatSpanUtil
import com.live.honey.module.feed.MomentReport
import com.live.honey.module.feed.MomentRepository
import com.live.honey.module.feed.listener.MomentCommentListener
import com.live.honey.module.me.util.OtherProfileJumpHelper
import com.live.honey.util.UIUtil
import com.live.honey.util.text.BidiFormatter
import com.live.honey.view.VerticalImageSpan

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MomentCommentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated layout's root as a child of this
     * ConstraintLayout.
     */
    private val binding = LayoutMomentCommentViewBinding.inflate(LayoutInflater.from(context), this)
    private var momentBean: MomentBean? = null
    private var momentPosition = 0
    private var listener: MomentCommentListener? = null
    private var moreView: TypeCompatTextView? = null
    /**
     * Paging cursor sent to getCommentList: the createTime of the last comment in the bound list,
     * reset to 0 when bind finds no comments.
     */
    private var lastCreateTime: Long? = 0L
    /**
     * Holds the running page request so taps made while it is active are ignored.
     */
    private var loadMoreJob: Job? = null

    /**
     * Read once at construction and used only to choose the arrow drawable's direction for reply
     * rows.
     */
    private var isRtl: Boolean = UIUtil.isRtl(context)

    /**
     * Set in bind to whether the bound moment's author is not the current user.
     */
    var isOtherUser = false

    /**
     * Builds one row, either "name: text" or "name, arrow, replyName: text". Each name gets its
     * own click span that opens that user's profile, and a tap elsewhere on the row goes to
     * onCommentClicked. Each row is appended at the end of the container, so call order sets row
     * order.
     */
    private fun setCommentView(comment: CommentData) {
        val commentView = TypeCompatTextView(context)
        val lp = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        commentView.setPadding(UIUtil.dpToPx(10), UIUtil.dpToPx(4), UIUtil.dpToPx(10), UIUtil.dpToPx(4))
        commentView.layoutParams = lp
        commentView.textSize = 13f
        commentView.setTextColor(UIUtil.getColor(R.color.color_161822))
        commentView.setOnClickListener { view: View? -> onCommentClicked(comment, view) }
        val spannable = SpannableStringBuilder()
        val highLightColor = UIUtil.getColor(R.color.color_004eba)
        val userName = comment.user?.getName()?.collapseWhitespace()

        val nameStart = spannable.length
        val userTitle = String.format("%s", BidiFormatter.wrapWithDefaultFormatter(userName.orEmpty()))
        spannable.append(userTitle)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                OtherProfileJumpHelper.jumpToProfile(context, comment.user?.uid)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Link styling comes only from the color span, so the underline is turned off.
                ds.isUnderlineText = false
            }
        }, nameStart, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // For a plain comment the ": " is appended before the color and size spans, so it takes
        // the name's color. For a reply the separator follows the reply name instead.
        if (comment.replyUser == null) {
            spannable.append(": ")
        }
        spannable.setSpan(
            ForegroundColorSpan(highLightColor), nameStart, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(AbsoluteSizeSpan(13, true), nameStart, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        if (comment.replyUser != null) {
            spannable.append(" ")
            val drawable = AppCompatResources.getDrawable(
                context, if (isRtl) R.drawable.icon_12_pt_next_left else R.drawable.icon_12_pt_next
            )
            // Bounds are 12dp wide and run from 4dp to 16dp, a 12x12 box shifted 4dp down.
            drawable?.setBounds(
                0, UIUtil.dpToPx(4), UIUtil.dpToPx(12), UIUtil.dpToPx(16)
            )
            PbChatSpanUtil.adaptDensity(drawable)
            // The image span covers only the mark character at start; the trailing space stays as
            // a visible gap.
            val start = spannable.length
            spannable.append("\u200F ") // 占位, 第一个字符由图片 span 覆盖
            spannable.setSpan(
                VerticalImageSpan(drawable), start, start + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // A second mark and space separate the arrow from the reply name.
            spannable.append("\u200F ")
            val replyUserName = comment.replyUser?.getName()?.collapseWhitespace()
            val replyUserTitle = String.format("%s", BidiFormatter.wrapWithDefaultFormatter(replyUserName.orEmpty()))
            val userStart = spannable.length
            spannable.append(replyUserTitle)
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    OtherProfileJumpHelper.jumpToProfile(context, comment.replyUser?.uid)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, userStart, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.append(": ")
            spannable.setSpan(
                ForegroundColorSpan(highLightColor), userStart, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                AbsoluteSizeSpan(13, true), userStart, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        val text = comment.text
        val textColor = UIUtil.getColor(R.color.color_161822)
        // The mark sits outside the text spans. Comment text is drawn at 15sp, while the names are
        // 13sp.
        spannable.append("\u200F") // 添加一个RTL标记
        val textStart = spannable.length
        spannable.append(text)
        spannable.setSpan(
            ForegroundColorSpan(textColor), textStart, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(AbsoluteSizeSpan(15, true), textStart, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        commentView.text = spannable
        // ClickableSpans only receive taps when a link movement method is set on the view.
        commentView.movementMethod = LinkMovementMethodCompat
        commentView.setHintTextColor(UIUtil.getColor(R.color.transparent))
        binding.commentsView.addView(commentView)
    }

    /**
     * Passes the bound moment and the tapped comment to the listener, then reports the moment's
     * position; view is unused.
     */
    private fun onCommentClicked(comments: CommentData, view: View?) {
        listener?.clickComment(momentBean, comments)
        MomentReport.reportCommentComment(momentPosition)
    }

    private fun onLoadMoreClicked(view: View) {
        loadMoreComment()
    }

    /**
     * Counts list entries, not rows, so the more row is never included.
     */
    fun getCommentCount(): Int {
        return momentBean?.comments?.lists?.size ?: 0
    }

    fun addCommentViews(comment: List<CommentData>?) {
        comment?.forEach {
            setCommentView(it)
        }
    }

    /**
     * The index is found before the entry is removed from the list, because afterwards the id can
     * no longer be matched. Removing the row at the same index keeps rows aligned with the list.
     * When the list empties, every child is cleared, including the more row, but visibility is
     * left unchanged.
     */
    fun removeComment(comments: CommentData?) {
        if (comments == null) return
        val index = indexOfComment(comments.commentId)
        if (index != -1) {
            removeCommentById(comments.commentId)
            if (getCommentCount() == 0) {
                binding.commentsView.removeAllViews()
            } else {
                binding.commentsView.removeViewAt(index)
            }
        }
    }

    /**
     * Linear scan with TextUtils.equals, so a null id matches a null commentId. Returns -1 when
     * nothing is bound or there is no match.
     */
    fun indexOfComment(commentId: String?): Int {
        val lists = momentBean?.comments?.lists ?: return -1
        for (i in lists.indices) {
            val comment = lists[i]
            if (TextUtils.equals(comment.commentId, commentId)) {
                return i
            }
        }
        return -1
    }

    private fun loadMoreComment() {
        if (loadMoreJob?.isActive == true) return
        // Prefers the lifecycle scope of the context's owner, so the request ends with that owner.
        // With no owner it falls back to a standalone IO scope that is not tied to any lifecycle.
        loadMoreJob = context.ownerFromContext()?.lifecycleScope?.launch(
            Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")
        ) {
            fetchMoreComments()
        } ?: CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            fetchMoreComments()
        }
    }

    private suspend fun fetchMoreComments() {
        // Snapshot of the bound moment, compared by identity after the request to detect a rebind
        // while it was running.
        val bean = momentBean
        val result = MomentRepository.getCommentList(bean?.moment?.momentId, lastCreateTime)
        // Any non-success result changes nothing, so the next tap repeats the request with the
        // same cursor.
        when (result) {
            is ResultData.Success -> {
                val commentList = result.data.third?.lists
                val paging = result.data.third
                // The data list is changed and views are rebuilt on Main.
                withContext(Dispatchers.Main) {
                    // hasNext and the list are updated on the snapshot even after a rebind.
                    // Example: bind A, tap more, then bind B before the result arrives; A's list
                    // grows, while B's cursor and rows are untouched.
                    bean?.comments?.hasNext = paging?.isHasNext
                    if (commentList != null && commentList.isNotEmpty()) {
                        bean?.comments?.lists?.addAll(commentList)
                        if (bean === momentBean) updateLastCreateTime(commentList)
                    }
                    // All rows are rebuilt rather than appended, so the more row is placed last
                    // and re-checked against the new hasNext.
                    if (bean === momentBean) refreshCommentViews()
                }
            }

            else -> {}
        }
    }

    /**
     * Removes every entry whose id matches, not just the first one.
     */
    fun removeCommentById(commentId: String?) {
        val lists = momentBean?.comments?.lists ?: return
        val iterator = lists.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (TextUtils.equals(next.commentId, commentId)) {
                iterator.remove()
            }
        }
    }

    /**
     * A null position becomes 0. Rows are rebuilt on every bind, so a reused view drops rows from
     * its previous moment.
     */
    fun bind(momentBean: MomentBean?, position: Int?, momentListener: MomentCommentListener?) {
        listener = momentListener
        this.momentBean = momentBean
        this.momentPosition = position ?: 0
        isOtherUser = !SimpleUser.isCurrentUser(momentBean?.user?.uid)
        val lists = momentBean?.comments?.lists
        if (lists != null && lists.isNotEmpty()) {
            updateLastCreateTime(lists)
        } else {
            lastCreateTime = 0L
        }
        refreshCommentViews()
    }

    /**
     * The more row is created once, on first need, and the same view is reused across refreshes
     * and binds.
     */
    private fun updateMoreView() {
        if (moreView == null) {
            moreView = TypeCompatTextView(context)
            val mp = MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            mp.topMargin = UIUtil.dpToPx(5)
            mp.leftMargin = UIUtil.dpToPx(10)
            mp.bottomMargin = UIUtil.dpToPx(10)
            moreView?.layoutParams = mp
            moreView?.textSize = 13f
            moreView?.setTextColor(UIUtil.getColor(R.color.color_004eba))
            moreView?.text = UIUtil.getString(R.string.text_comment_more)
            moreView?.setCompoundDrawablesWithIntrinsicBounds(
                null, null, AppCompatResources.getDrawable(
                    moreView?.context!!, R.drawable.icon_12_pt_next_down
                ), null
            )
            moreView?.compoundDrawablePadding = UIUtil.dpToPx(4)
            moreView?.setOnClickListener { view ->
                onLoadMoreClicked(
                    view
                )
            }
        }
        val hasMore = momentBean?.comments?.hasNext == true
        // refreshCommentViews has already cleared the container, so the more row is attached after
        // the comment rows. removeView does nothing when the view is not attached.
        if (hasMore && moreView?.parent == null) {
            binding.commentsView.addView(moreView)
        } else {
            binding.commentsView.removeView(moreView)
        }
    }

    /**
     * With no comments object the view is hidden. A non-null but empty list returns early, leaving
     * the container empty and visibility unchanged. A null list inside a non-null object still
     * shows the view, with no comment rows, and the more row depends only on hasNext.
     */
    private fun refreshCommentViews() {
        binding.commentsView.removeAllViews()
        val data = momentBean?.comments
        if (data != null) {
            val lists = data.lists
            if (lists != null && lists.isEmpty()) {
                return
            }
            visibility = VISIBLE
            addCommentViews(data.lists)
            updateMoreView()
        } else {
            visibility = GONE
        }
    }

    /**
     * last() throws on an empty list, so both callers check the list is non-empty first.
     */
    private fun updateLastCreateTime(commentList: List<CommentData>) {
        lastCreateTime = commentList.last().createTime
    }
}
