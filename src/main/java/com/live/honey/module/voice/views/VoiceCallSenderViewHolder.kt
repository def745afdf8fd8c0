package com.live.honey.module.voice.views

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import com.tortaria.svgaplayer.view.SVGAImageView
import com.live.honey.R
import com.live.honey.module.voice.contract.VoiceCallViewHolder

/**
 * Hold views of [VoiceCallSenderFragment]
 */
open class VoiceCallSenderViewHolder : VoiceCallViewHolder() {

    /**
     * Views showing the user's own profile
     */
    var rightUserView: View? = null
    var selfAvatar: ImageView? = null
    var selfAvatarBorder: SVGAImageView? = null
    var selfName: TextView? = null

    /**
     * Voice Call state view container
     */
    var callStateView: View? = null
    var callStateDescView: TextView? = null
    var connectedIcon: ImageView? = null


    /**
     * Binds views for [VoiceCallSenderFragment].
     */
    override fun bindViews(rootView: View?) {
        // A null root binds nothing.
        rootView?.let {
            super.bindViews(rootView)
            // The holder's rootView becomes the ready layout, which release() hides.
            this.rootView = it.findViewById(R.id.call_ready_layout)
            backgroundImage = it.findViewById(R.id.avatar_blue_bg_iv)
            avatar = it.findViewById(R.id.iv_call_avatar)
            svgaImage = it.findViewById(R.id.iv_avatar_border)
            titleText = it.findViewById(R.id.tv_user_name)
            durationText = it.findViewById(R.id.tv_call_state)

            stub = it.findViewById(R.id.calling_viewstub)

            rightUserView = it.findViewById(R.id.right_user_view)
            selfAvatar = it.findViewById(R.id.self_avatar)
            selfAvatarBorder = it.findViewById(R.id.self_avatar_border)
            selfName = it.findViewById(R.id.self_name)

            callStateView = it.findViewById(R.id.call_state_view)
            callStateDescView = it.findViewById(R.id.call_state_desc_tv)
            connectedIcon = it.findViewById(R.id.connected_iv)

            // On inflation, the calling views are looked up from the fragment root, not from the
            // inflated view.
            stub?.setOnInflateListener { inflatedStub: ViewStub?, inflated: View? -> onCallingViewInflated(this, it, inflatedStub, inflated) }
        }
    }

    /**
     * Hides the ready layout and inflates the calling layout once.
     */
    override fun release() {
        rootView?.visibility = View.GONE
        // A ViewStub loses its parent once inflated. This check makes the calling layout inflate
        // only once, since inflating a used stub throws.
        if (stub?.parent != null) {
            stub?.inflate()
        }
    }

    companion object {

        /**
         * Binds the calling views once the calling layout has been inflated.
         *
         * @param currentHolder [VoiceCallSenderViewHolder]
         * @param rootView the root view of the Fragment [VoiceCallSenderFragment]
         * @param stub the inflated ViewStub
         * @param inflated the inflated view
         */
        fun onCallingViewInflated(currentHolder: VoiceCallSenderViewHolder, rootView: View?,
                        @Suppress("UNUSED_PARAMETER") stub: ViewStub?, @Suppress("UNUSED_PARAMETER") inflated: View?) {
            // An existing calling holder is reused and only rebound.
            if (currentHolder.callingHolder == null) {
                currentHolder.callingHolder = VoiceCallingViewHolder()
            }
            // Binds views for callingViewHolder
            currentHolder.callingHolder?.bindViews(rootView)
        }
    }
}
