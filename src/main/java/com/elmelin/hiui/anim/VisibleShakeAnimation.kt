/*
 * Plays a pop-in and circular jitter on a view held only through a weak reference. start cancels
 * any running effect, makes the view visible, then runs an overshooting scale from 0.4 to 1
 * alongside a wobble that repeats until reset or release cancels it. Callbacks and tuning values
 * come from chained setters and are read when the animations run. After release, or once the view
 * has been collected, start and reset return at once.
 */
package com.elmelin.hiui.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.OvershootInterpolator
import java.lang.ref.WeakReference

public class VisibleShakeAnimation(targetView: View) {
    /**
     * A weak reference, so this object does not keep the view alive.
     */
    private val targetRef = WeakReference(targetView)

    private var onShakeStart: (() -> Unit)? = null
    private var onShakeEnd: (() -> Unit)? = null
    private var onWobbleStart: (() -> Unit)? = null
    private var onWobbleEnd: (() -> Unit)? = null

    private var scaleAnimator: AnimatorSet? = null
    private var wobbleAnimator: ValueAnimator? = null

    private var wobbling: Boolean = false
    private var scaling: Boolean = false
    private var released: Boolean = false

    /**
     * Applies only to the scale pop; the wobble cycle is fixed at 400 ms.
     */
    private var duration: Long = 600

    /**
     * Horizontal swing in pixels; the vertical swing is 0.8 of it.
     */
    private var amplitude: Float = 30f      // 幅度
    private var frequency: Float = 8f       // 频率（数值越大越抖动）

    /**
     * Returns null once released; if the view has been garbage collected it also calls release, so
     * later calls stop early.
     */
    private val view
        get() = if (released) null else targetRef.get().also {
            if (it == null) release()
        }

    public fun release() {
        if (released) return
        released = true
        // Cancelling sends onAnimationEnd to started animators, so the end callbacks can still run
        // once here, before they are cleared below.
        cancelAnimations()

        onShakeStart = null
        onShakeEnd   = null
        onWobbleStart = null
        onWobbleEnd   = null
    }

    public fun reset() {
        if (released) return
        cancelAnimations()
        // Visibility is left unchanged; only scale and translation go back to neutral.
        view?.apply {
            scaleX = 1f
            scaleY = 1f
            translationX = 0f
            translationY = 0f
        }
    }

    public fun setOnShakeEnd(listener: () -> Unit): VisibleShakeAnimation {
        this.onShakeEnd = listener
        return this
    }

    public fun setOnShakeStart(listener: () -> Unit): VisibleShakeAnimation {
        this.onShakeStart = listener
        return this
    }

    public fun setOnWobbleStart(listener: () -> Unit): VisibleShakeAnimation {
        this.onWobbleStart = listener
        return this
    }

    public fun setOnWobbleEnd(listener: () -> Unit): VisibleShakeAnimation {
        this.onWobbleEnd = listener
        return this
    }

    public fun setDuration(duration: Long): VisibleShakeAnimation {
        this.duration = duration
        return this
    }

    public fun setAmplitude(amplitude: Float): VisibleShakeAnimation {
        // Clamped to at least 5, just as setFrequency clamps to at least 1.
        this.amplitude = amplitude.coerceAtLeast(5f)
        return this
    }

    public fun setFrequency(frequency: Float): VisibleShakeAnimation {
        this.frequency = frequency.coerceAtLeast(1f)
        return this
    }

    public fun start() {
        if (released) return
        // Cancelling first makes a second start restart both effects instead of stacking
        // animators.
        cancelAnimations()
        view?.apply {
            visibility = View.VISIBLE
            startScale()
            startWobble()
        }
    }

    private fun startScale() {
        if (released) return
        val v = view ?: return
        scaling = true

        val scaleXAnimator = ObjectAnimator.ofFloat(v, "scaleX", 0.4f, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(v, "scaleY", 0.4f, 1f)
        scaleXAnimator.duration = duration
        scaleYAnimator.duration = duration
        // An overshoot tension of 1.2 carries the scale slightly past 1 before it settles.
        scaleXAnimator.interpolator = OvershootInterpolator(1.2f)
        scaleYAnimator.interpolator = OvershootInterpolator(1.2f)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            // Per the Animator contract, cancel also sends onAnimationEnd, so onShakeEnd runs on
            // cancel as well as on a normal finish.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                scaling = false
                view?.apply {
                    scaleX = 1f
                    scaleY = 1f
                }
                onShakeEnd?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                scaling = false
                view?.apply {
                    scaleX = 1f
                    scaleY = 1f
                }
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                onShakeStart?.invoke()
            }
        })
        animatorSet.start()
        scaleAnimator = animatorSet
    }

    private fun startWobble() {
        if (released) return
        wobbling = true
        // Unlike onShakeStart, this runs immediately rather than from the animator's start
        // callback.
        onWobbleStart?.invoke()

        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.duration = 400
        // Because it repeats forever, the wobble ends only through cancel, so onWobbleEnd fires
        // only after reset, release or a new start.
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        valueAnimator.repeatMode = ValueAnimator.RESTART
        valueAnimator.addUpdateListener { animator ->
            if (released) {
                animator.cancel()
                return@addUpdateListener
            }
            val v = view ?: run {
                animator.cancel()
                return@addUpdateListener
            }

            val progress = animator.animatedValue as Float

            // Equal rates with a quarter-turn phase gap trace an ellipse, and frequency 8 gives 8
            // loops per 400 ms cycle; with amplitude 30, progress 0 gives x 0 and y 24, and
            // progress 1/32 gives an angle of π/2, so x is 30 and y is 0.
            val x = (Math.sin(progress * frequency * Math.PI * 2) * amplitude).toFloat()
            val y = (Math.sin(progress * frequency * Math.PI * 2 + Math.PI / 2) * amplitude * 0.8f).toFloat()

            v.translationX = x
            v.translationY = y
            v.invalidate()

        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                wobbling = false
                onWobbleEnd?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                wobbling = false
            }
        })
        valueAnimator.start()
        wobbleAnimator = valueAnimator
    }

    private fun cancelAnimations() {
        cancelScale()
        cancelWobble()
    }

    private fun cancelScale() {
        scaleAnimator?.cancel()
        scaleAnimator = null
        scaling = false
    }

    private fun cancelWobble() {
        wobbleAnimator?.cancel()
        wobbleAnimator = null
        wobbling = false

        // Reads the reference directly instead of view, so the translation is still reset during
        // release, when view already returns null.
        targetRef.get()?.apply {
            translationX = 0f
            translationY = 0f
            invalidate()
        }
    }
}
