/*
 * Action bar under a moment with like, comment and more buttons. bind stores the moment, the
 * source (0 when null), whether the author is someone other than the current user, and the comment
 * listener. The click handlers set up in init read those fields when they run, so each click acts
 * on the most recent bind.
 */
package com.live.honey.module.feed.view.feed.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.MomentBean
import com.live.honey.databinding.LayoutMomentOperateBarViewBinding
import com.live.honey.module.feed.MomentMoreOperateHelper
import com.live.honey.module.feed.MomentReport
import com.live.honey.module.feed.listener.MomentCommentListener
import com.live.honey.module.hot.view.like.LikeLogic
import com.live.honey.util.UIUtil
import com.welvavik.core.toast.Toaster

class MomentOperateBarView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        LayoutMomentOperateBarViewBinding.inflate(LayoutInflater.from(context), this)
    private var momentBean: MomentBean? = null
    private var position = 0
    private var notSelf = false
    private var commentListener: MomentCommentListener? = null

    init {
        binding.likeButton.setOnLikeButtonClickListener {
            // The source goes to withSource and the moment type to withPosition. The requested
            // state inverts isLike: isLike 1 asks to unlike, and any other value asks to like.
            LikeLogic.withSource(position)
                .withPosition(momentBean?.moment?.type ?: 0)
                .likeFeed(momentBean, momentBean?.isLike != 1)
        }
        binding.moreIv.setOnClickListener {
            // notSelf, worked out at bind time, is passed together with the author uid, the moment
            // and the source.
            MomentMoreOperateHelper.showMoreDialog(
                    notSelf, momentBean?.user?.uid, momentBean?.moment, position
            )
        }
        binding.commentButton.setOnClickListener {
            // The listener runs only when enable is exactly true; null or false shows the disabled
            // toast. The report then sends "1" or "0" from the same check, whichever branch ran.
            if (momentBean?.comments?.enable == true) {
                commentListener?.clickComment(momentBean)
            } else {
                Toaster.show(UIUtil.getString(R.string.text_moment_enable_replay))
            }
            MomentReport.reportCommentClick(position, if (momentBean?.comments?.enable == true) "1" else "0")
        }
    }

    fun bind(momentBean: MomentBean?, fromWhere: Int?, commentListener: MomentCommentListener?) {
        this.commentListener = commentListener
        this.momentBean = momentBean
        this.position = fromWhere ?: 0
        notSelf = !SimpleUser.isCurrentUser(momentBean?.user?.uid)
        binding.likeButton.setLike(momentBean?.isLike == 1)
        binding.likeButton.setLikeNum(momentBean?.likeCount ?: 0)
        binding.commentButton.bind(momentBean, fromWhere)
        // Dimming uses a looser test than the click handler: only enable == false dims to 0.2.
        // With null comments or a null enable the button stays fully opaque, yet a tap still shows
        // the disabled toast.
        binding.commentButton.alpha = if (momentBean?.comments?.enable != false) 1f else 0.2f
    }
}
