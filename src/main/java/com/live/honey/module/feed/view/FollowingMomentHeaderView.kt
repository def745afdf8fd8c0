/*
 * Header row for a followed user, showing the avatar, the avatar frame and the nickname. setData
 * stores the user for the avatar's click handler, so tapping the avatar opens that user's profile.
 * The tap does nothing before setData, or when the user or its uid is null. Each setData call
 * fully replaces what is shown.
 */
package com.live.honey.module.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.live.honey.bean.User
import com.live.honey.databinding.LayoutFollowingMomentHeaderViewBinding
import com.live.honey.module.me.util.OtherProfileJumpHelper
import com.live.honey.module.voice.views.AvatarProxy

class FollowingMomentHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
):RelativeLayout(context,attrs,defStyleAttr) {

    private val binding = LayoutFollowingMomentHeaderViewBinding.inflate(LayoutInflater.from(context),this)
    private var user: User? = null

    init {
        binding.avatarIv.setOnClickListener {
            user?.uid?.let { uid ->
                OtherProfileJumpHelper.jumpToProfile(context, uid)
            }
        }
    }

    fun setData(user: User?) {
        this.user = user
        AvatarProxy.setAvatarUrl(context, binding.avatarIv, user?.avatar)
        binding.userNameTv.text = user?.nickname
        AvatarProxy.setAvatarFrame(context, binding.avatarBorderIv, user)
    }
}
