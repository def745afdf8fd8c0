/*
 * Greeting-mode ChatAudioView that inflates its own layout, starts an SVGA animation in
 * setupContent, and on release stops it and restores a static player icon before the base release.
 */
package com.live.honey.module.message.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.live.honey.R

/**
 * 问候信模式下的音频播放控件
 */
class GreetingChatAudioView : ChatAudioView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun inflateLayout(context: Context) {
        // Passing this as root attaches the inflated views directly under this view.
        LayoutInflater.from(context).inflate(R.layout.layout_greeting_chat_audio, this)
    }

    override fun setupContent() {
        mAudioPlay?.startSVGAAnim("anim_chat_audio.svga", 0)
    }

    override fun release() {
        mAudioPlay?.stopAnimCompletely()
        mAudioPlay?.setImageDrawable(context.getDrawable(R.drawable.icon_player_black))
        super.release()
    }
}
