/*
 * Shows a moment author's avatar and frame, with a live-room badge and a lock overlay, and turns a
 * click into navigation. The click listener set up in the constructor reads the moment and user
 * that bind stores, so a click does nothing until bind has run. A click opens the room's action
 * when it is non-empty. Otherwise it opens a profile, using the moment user's uid and falling back
 * to the separately passed user.
 */
package com.live.honey.module.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.honey.bean.MomentBean
import com.live.honey.bean.User
import com.live.honey.databinding.LayoutMomentLivingRoomViewBinding
import com.live.honey.module.me.util.OtherProfileJumpHelper
import com.live.honey.module.voice.views.AvatarProxy
import com.welvavik.core.innergoto.GotoHelper
import com.blankj.utilcode.util.ActivityUtils

/**
 * 帖子
 */
class MomentLivingRoomView : ConstraintLayout {

    private val binding: LayoutMomentLivingRoomViewBinding =
        LayoutMomentLivingRoomViewBinding.inflate(LayoutInflater.from(context), this)

    private var moment: MomentBean? = null
    private var user: User? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setOnClickListener {
            if (!moment?.room?.action.isNullOrEmpty()) {
                GotoHelper.openGoto(
                    ActivityUtils.getTopActivity(),
                    moment?.room?.action
                )
            } else {
                // Example: if the moment user's uid is null and the passed user's uid is "42", the
                // result is "42". If both are empty, no navigation happens.
                val uid = moment?.user?.uid.orEmpty().ifEmpty { user?.uid.orEmpty() }
                if (uid.isNotEmpty()) {
                    OtherProfileJumpHelper.jumpToProfile(context, uid)
                }
            }
        }
    }

    fun bind(moment: MomentBean?, user: User?) {
        this.moment = moment
        this.user = user

        AvatarProxy.setAvatarUrl(context, binding.avatarIv, moment?.user?.avatar)
        // The frame is stopped before setAvatarFrame so that an animation from a previously bound
        // moment does not keep playing when the view is reused.
        binding.avatarBorderIv.stopAnimCompletely()
        AvatarProxy.setAvatarFrame(context, binding.avatarBorderIv, moment?.user)
        // This is the same test the click listener uses, so the live badge shows exactly when a
        // click would open the room.
        if (!moment?.room?.action.isNullOrEmpty()) {
            binding.bgIv.startSVGAAnim("profile_live_online.svga", 0)
            binding.bgIv.visibility = VISIBLE
            binding.tagTv.visibility = VISIBLE
        } else {
            binding.bgIv.stopAnimCompletely()
            binding.bgIv.visibility = GONE
            binding.tagTv.visibility = GONE
        }
        if (moment?.room?.isLock == true) {
            binding.lockShadow.visibility = VISIBLE
            binding.lockIv.visibility = VISIBLE
        } else {
            binding.lockShadow.visibility = GONE
            binding.lockIv.visibility = GONE
        }
    }

}
