/*
 * Shows a fixed loading icon that rotates while loading. startLoading and stopLoading update the
 * STOP/RUNNING state and start or cancel the rotation.
 */
package com.live.honey.videoplayer.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import com.live.honey.R

class VideoLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var animation: Animation? = null
    /**
     * This state changes only in startLoading and stopLoading. cancelAnimation alone stops the
     * rotation but leaves the state unchanged.
     */
    private var state = STOP

    init {
        setImageResource(R.drawable.icon_video_loading)
        state = STOP
    }

    fun cancelAnimation() {
        animation?.cancel()
        animation = null
    }

    fun stopLoading() {
        state = STOP
        cancelAnimation()
    }

    fun startLoading() {
        state = RUNNING
        // Each call loads a new Animation instance, and it replaces any previously held one.
        animation = AnimationUtils.loadAnimation(context, R.anim.anim_loading_rotate)
        startAnimation(animation)
    }

    /**
     * Reports the last start or stop request, not whether the animation is still running.
     */
    fun getCurrentState(): Int {
        return state
    }

    companion object {
        const val STOP: Int = 0
        const val RUNNING: Int = 1
    }
}
