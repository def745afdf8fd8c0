/*
 * Specialises ChatAudioView by inflating layout_chat_audio_her into itself. setupContent starts
 * the anim_chat_audio.svga animation on mAudioPlay with 0 as the second argument. release stops
 * that animation and restores the black player icon before the base release runs.
 */
package com.live.honey.module.message.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.live.honey.R

class ChatAudioHerView : ChatAudioView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun inflateLayout(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_chat_audio_her, this)
    }

    override fun setupContent() {
        mAudioPlay?.startSVGAAnim("anim_chat_audio.svga", 0)
    }

    override fun release() {
        // The animation is stopped before the drawable is set, so the static icon is not replaced
        // by an animation frame.
        mAudioPlay?.stopAnimCompletely()
        mAudioPlay?.setImageDrawable(context.getDrawable(R.drawable.icon_player_black))
        super.release()
    }
}
