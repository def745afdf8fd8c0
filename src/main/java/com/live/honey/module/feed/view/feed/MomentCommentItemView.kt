/*
 * Renders one comment of a moment: avatar with optional border, whitespace-collapsed text, publish
 * time and a name line. The name line is a spannable in which the author's name and, when present,
 * the replied-to user's name are clickable, blue and 13dp. bind stores the moment, comment and
 * listener before anything else, so the click handlers set up in init act on whatever was bound
 * last. Avatar and name taps go to the listener's onClickUser, the more icon opens a dialog, and
 * tapping the row forwards the comment and reports it.
 */
package com.live.honey.module.feed.view.feed

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import com.elmelin.hiui.filter.collapseWhitespace
import com.elmelin.hiui.linkmovement.LinkMovementMethodCompat
import com.live.honey.R
import com.live.honey.bean.CommentData
import com.live.honey.bean.MomentBean
import com.live.honey.bean.User
import com.live.honey.databinding.LayoutMomentDetailCommentViewBinding
import com.live.honey.live.component.chat.PbChatSpanUtil
import com.live.honey.module.feed.MomentMoreOperateHelper
import com.live.honey.module.feed.MomentReport
import com.live.honey.module.feed.listener.MomentCommentListener
import com.live.honey.module.feed.util.MomentDateUtil
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.UIUtil
import com.live.honey.util.text.BidiFormatter
import com.live.honey.view.VerticalImageSpan

class MomentCommentItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding =
        LayoutMomentDetailCommentViewBinding.inflate(LayoutInflater.from(context), this)
    private var moment: MomentBean? = null
    private var comment: CommentData? = null
    /**
     * Set once in init from the context; it chooses which arrow drawable separates the author from
     * the reply target.
     */
    private var isRtl = true
    private var listener: MomentCommentListener? = null

    /**
     * These handlers read the fields when clicked, not when registered, so they follow the latest
     * bind. Before a listener is bound, avatar taps do nothing and row taps only send the report.
     */
    init {
        binding.avatarIv.setOnClickListener {
            listener?.onClickUser(comment?.user)
        }
        binding.commentMoreIv.setOnClickListener {
            MomentMoreOperateHelper.showCommentMoreDialog(moment, comment)
        }
        this.setOnClickListener {
            listener?.clickComment(moment, comment)
            MomentReport.reportCommentComment(4)
        }
        isRtl = UIUtil.isRtl(context)
    }

    fun bind(bean: CommentData?, momentBean: MomentBean?, listener: MomentCommentListener?) {
        moment = momentBean
        this.listener = listener
        comment = bean
        // The fields are assigned before this return, so with a null comment the handlers see null
        // while the views keep whatever an earlier bind put in them.
        if (bean == null) return
        val context = context

        AvatarProxy.setAvatarUrl(context, binding.avatarIv, bean.user?.avatar)
        // The border view is hidden when the user is null or its border value is null or empty.
        if (TextUtils.isEmpty(bean.user?.avatarBorder)) {
            binding.avatarBorderIv.visibility = View.GONE
        } else {
            AvatarProxy.setAvatarBorder(context, binding.avatarBorderIv, bean.user?.avatarBorder)
            binding.avatarBorderIv.visibility = View.VISIBLE
        }

        binding.commentTv.text = bean.text?.let { collapseWhitespace(it) }

        // A null create time leaves the previous time text in place.
        bean.createTime?.let { binding.createTimeTv.text = MomentDateUtil.formatPublishTime(it) }

        val blue = UIUtil.getColor(R.color.color_004eba)
        val builder = SpannableStringBuilder()
        // start and end delimit the author's name for its spans, and they are reused for the reply
        // target's name below.
        var start = builder.length
        builder.append(
            String.format(
                "%s",
                BidiFormatter.wrapWithDefaultFormatter(
                    bean.user?.name?.let { collapseWhitespace(it) }.orEmpty()
                )
            )
        )
        var end = builder.length
        // updateDrawState drops the underline that a ClickableSpan draws by default, leaving the
        // colour to the ForegroundColorSpan that follows.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@MomentCommentItemView.listener?.onClickUser(comment?.user)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(blue), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The true flag makes 13 a dip size, so the names scale with density.
        builder.setSpan(
            AbsoluteSizeSpan(13, true),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val replyUser: User? = bean.replyUser
        if (replyUser != null) {
            builder.append(" ")
            // The arrow points left in right-to-left layouts and right otherwise.
            val resId = if (isRtl) R.drawable.icon_12_pt_next_left else R.drawable.icon_12_pt_next
            val nextDrawable = AppCompatResources.getDrawable(context, resId)
            // The bounds give a 12dp-wide box running from 4dp to 16dp, which is 12dp tall and
            // pushed 4dp down.
            nextDrawable?.setBounds(0, UIUtil.dpToPx(4), UIUtil.dpToPx(12), UIUtil.dpToPx(16))
            PbChatSpanUtil.adaptDensity(nextDrawable)
            start = builder.length
            // U+200F is the right-to-left mark. The image span covers only that one character
            // (start to start + 1), so the mark is drawn as the arrow and the trailing space stays
            // plain text.
            builder.append("\u200F ")
            builder.setSpan(
                VerticalImageSpan(nextDrawable),
                start,
                start + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // A second mark and space separate the arrow from the reply target's name.
            builder.append("\u200F ")
            start = builder.length
            builder.append(
                String.format(
                    "%s",
                    BidiFormatter.wrapWithDefaultFormatter(
                        replyUser.name?.let { collapseWhitespace(it) }.orEmpty()
                    )
                )
            )
            end = builder.length
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // This captures replyUser from this bind, whereas the author's span reads the
                    // comment field at click time.
                    this@MomentCommentItemView.listener?.onClickUser(replyUser)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(
                ForegroundColorSpan(blue),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                AbsoluteSizeSpan(13, true),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // The ClickableSpans receive taps only with a link movement method set on the TextView.
        binding.userNameTv.movementMethod = LinkMovementMethodCompat
        binding.userNameTv.setHintTextColor(UIUtil.getColor(R.color.transparent))
        binding.userNameTv.text = builder
    }

    /**
     * GONE removes the divider from layout instead of leaving an empty gap.
     */
    fun setDividerHidden(hidden: Boolean) {
        binding.dividerView.visibility = if (hidden) View.GONE else View.VISIBLE
    }

}
