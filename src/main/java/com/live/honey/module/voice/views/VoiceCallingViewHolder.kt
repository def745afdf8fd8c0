package com.live.honey.module.voice.views

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmelin.hiui.button.FollowButton
import com.live.honey.R
import com.live.honey.view.RippleView
import com.tortaria.svgaplayer.view.SVGAImageView

/**
 * Holds the views of the connected call, which the calling ViewStub inflates. The remote user is
 * on the left and the signed-in user on the right.
 */
class VoiceCallingViewHolder {

    var leftAvatar: ImageView? = null
    var leftFrame: SVGAImageView? = null
    var leftRipple: RippleView? = null
    var leftName: TextView? = null

    var rightAvatar: ImageView? = null
    var rightFrame: SVGAImageView? = null
    var rightRipple: RippleView? = null
    var rightName: TextView? = null

    var durationText: TextView? = null
    var followButton: FollowButton? = null
    var finishBtnCalling: View? = null
    var crystalContainer: ViewGroup? = null

    var chatList: RecyclerView? = null
    var layoutManager: LinearLayoutManager? = null

    /**
     * Looks the views up from the fragment root once the stub is inflated. A null root binds
     * nothing.
     */
    fun bindViews(rootView: View?) {
        if (rootView == null) {
            return
        }
        leftAvatar = rootView.findViewById(R.id.left_avatar)
        leftFrame = rootView.findViewById(R.id.left_frame)
        leftRipple = rootView.findViewById(R.id.left_ripple)
        leftName = rootView.findViewById(R.id.left_name)

        rightAvatar = rootView.findViewById(R.id.right_avatar)
        rightFrame = rootView.findViewById(R.id.right_frame)
        rightRipple = rootView.findViewById(R.id.right_ripple)
        rightName = rootView.findViewById(R.id.right_name)

        durationText = rootView.findViewById(R.id.call_duration_tv)
        followButton = rootView.findViewById(R.id.call_follow_btn)
        finishBtnCalling = rootView.findViewById(R.id.voice_call_mim_iv)
        crystalContainer = rootView.findViewById(R.id.crystal_container)

        chatList = rootView.findViewById(R.id.chat_list)
        layoutManager = LinearLayoutManager(rootView.context)
        chatList?.layoutManager = layoutManager
    }
}
