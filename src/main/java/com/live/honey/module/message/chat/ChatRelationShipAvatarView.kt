/*
 * Shows the remote user's avatar, name, relation time and a relation badge in a chat header.
 * setData fills the views from ChatInitInfoBean, sets isFriend and isMatched from its relation,
 * picks a friend, super-like or empty badge, then hides the view when no flag is set. isSuperLike
 * is not assigned here and must be set beforehand for its badge to show.
 */
package com.live.honey.module.message.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.honey.R
import com.live.honey.bean.im.ChatInitInfoBean
import com.live.honey.databinding.LayoutMessageSuperLikeAvatarViewBinding
import com.live.honey.module.me.util.OtherProfileJumpHelper
import com.live.honey.module.message.MessageReport
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.DateUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.text.BidiFormatter

class ChatRelationShipAvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: LayoutMessageSuperLikeAvatarViewBinding

    var isSuperLike = false
    var isFriend = false
    var isMatched = false

    init {
        binding =
            LayoutMessageSuperLikeAvatarViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Returns true and sets GONE only when all three flags are false; otherwise visibility is left
     * as is.
     */
    fun hideIfNoRelation(): Boolean {
        if (!isSuperLike && !isFriend && !isMatched) {
            visibility = View.GONE
            return true
        }
        return false
    }

    fun setData(infoBean: ChatInitInfoBean) {
        val user = infoBean.remoteProfile
        if (user != null) {
            user.avatar?.let { AvatarProxy.setAvatarUrl(context, binding.avatarMatchIv, it) }
            // A missing nickname hides the view, and this runs before isFriend and isMatched are
            // refreshed below.
            user.nickname?.let { binding.superLikeNameTv.text = BidiFormatter.wrapWithDefaultFormatter(it) } ?: setVisible(false)
        } else {
            setVisible(false)
        }
        infoBean.relation?.time?.let { time ->
            binding.superLikeTimeTv.text = DateUtil.formatRelativeTimeMillis(time * 1000L)
        }
        isFriend = infoBean.relation?.isFriend ?: false
        isMatched = infoBean.relation?.isMatched ?: false

        // The super-like title is the default; only the friend branch replaces it.
        binding.nameTitleTv.text = UIUtil.getString(R.string.text_chat_super_like_title)
        // ✅ 更新好友状态显示
        if (isFriend) {
            binding.nameTitleTv.text =  UIUtil.getString(R.string.text_chat_friends_title)
            binding.superLikeFrame.setImageResource(R.drawable.bg_4f97ff_to_5293ff_oval)
            binding.superLikeIv.setImageResource(R.drawable.icon_chat_friend)


        } else if (isSuperLike) {

            binding.superLikeFrame.setImageResource(R.drawable.bg_fec529_to_fd0294_oval_a45)
            binding.superLikeIv.setImageResource(R.drawable.icon_chat_superlike)

        } else {
            binding.superLikeFrame.background = null
            binding.superLikeFrame.setImageDrawable(null)
            binding.superLikeIv.setImageDrawable(null)
        }

        // The profile uid is read when the avatar is tapped; a null profile passes a null uid.
        binding.avatarMatchIv.setOnClickListener {
            val remoteProfile = infoBean.remoteProfile
            OtherProfileJumpHelper.jumpToProfile(
                context, remoteProfile?.uid
            )
        }
        hideIfNoRelation()
    }

    fun setVisible(visibleView: Boolean) {
        if (visibleView) {
            // Report order is matched 1, super-like 2, friend 3, else 1; matched and friend
            // together report 1.
            val value = if (isMatched) {
                "1"
            } else if (isSuperLike) {
                "2"
            } else if (isFriend) {
                "3"
            } else "1"
            MessageReport.instance.reportImTabType(value)
        }
        // 检查并应用
        if (this.hideIfNoRelation()) {
            return
        }
        this.visibility = if (visibleView) VISIBLE else GONE
    }
}
