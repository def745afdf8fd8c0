/*
 * Provides two one-off view animations for match cards: a short Y-axis rotation shake and an
 * endlessly repeating scale pulse. Each call builds and starts a new AnimatorSet and keeps no
 * reference to it.
 */
package com.live.honey.module.match.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator

/**
 * 播放摇晃动画
 */
fun playRotationShake(view: View, isRight: Boolean) {
    // With isRight true rotationY runs 0, -2, 0, 0; with false it runs 0, 0, 2, 0, so only one
    // side tilts.
    val from = if (isRight) -2f else 0f
    val to = if (isRight) 0f else 2f
    AnimatorSet().also {
        val anim = ObjectAnimator.ofFloat(view, "rotationY", 0f, from, to, 0f)
        it.duration = 200L
        it.play(anim)
    }.start()

}


/**
 * 播放呼吸动画
 */
fun playPulseAnimation(view: View?) {
    if (view == null) return
    AnimatorSet().also {
        val sy = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.85f, 1f).apply {
            repeatCount = Animation.INFINITE
            repeatMode = Animation.RESTART
            interpolator = LinearInterpolator()
        }
        val sx = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.85f, 1f).apply {
            repeatCount = Animation.INFINITE
            repeatMode = Animation.RESTART
            interpolator = LinearInterpolator()
        }
        // The set's 1000 ms duration is applied to both children, so each shrink-and-return cycle
        // lasts one second and repeats without end.
        it.duration = 1000L
        it.playTogether(sy, sx)
    }.start()
}
