/*
 * Shows a game rank banner with up to three top users' avatars and frames, and opens the banner's
 * action when the banner image is tapped. setData stores the action and fills the views. The click
 * listener reads action only at tap time, so it uses whatever value was stored last.
 */
package com.live.honey.module.hot.live.game.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.honey.bean.roomlistgame.GameInfoRankInfo
import com.live.honey.databinding.LayoutGameRoomDialogRankHeaderViewBinding
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.RoomImageLoader
import com.welvavik.core.innergoto.GotoHelper

class GameRoomDialogRankHeaderView : ConstraintLayout {

    var action: String? = null
    private val binding = LayoutGameRoomDialogRankHeaderViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * This block runs after the binding property above is initialized, since Kotlin runs
     * initializers and init blocks in declaration order.
     */
    init {
        this.binding.rankIv.setOnClickListener { view -> gotoAction(context, view) }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setData(info: GameInfoRankInfo?) {
        if (info == null) {
            visibility = View.GONE
            return
        }
        // The action is stored before the user list is checked, so a rank with a null list still
        // updates it while the view is hidden.
        action = info.action
        visibility = View.VISIBLE
        RoomImageLoader.gameCover(context, binding.rankIv, info.bgUrl, UIUtil.dpToPx(8))

        val userList = info.userList
        if (userList == null) {
            visibility = View.GONE
            return
        }
        // Slots are filled in order, up to three. For example, two users set slots one and two and
        // leave slot three as it was; an empty list leaves the view visible with no avatar set.
        if (userList.isNotEmpty()) {
            AvatarProxy.setAvatar(context, binding.rankOneAvatarIv, userList[0])
            AvatarProxy.setAvatarFrame(context, binding.rankOneAvatarBorderIv, userList[0])

            if (userList.size > 1) {
                AvatarProxy.setAvatar(context, binding.rankTwoAvatarIv, userList[1])
                AvatarProxy.setAvatarFrame(context, binding.rankTwoAvatarBorderIv, userList[1])

                if (userList.size > 2) {
                    AvatarProxy.setAvatar(context, binding.rankThreeAvatarIv, userList[2])
                    AvatarProxy.setAvatarFrame(context, binding.rankThreeAvatarBorderIv, userList[2])
                }
            }
        }
    }

    private fun gotoAction(context: Context, view: View) {
        GotoHelper.openGoto(context, action)
    }
}
