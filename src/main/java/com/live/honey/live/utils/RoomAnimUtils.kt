/*
 * Top-level helpers that start one-shot AnimatorSet animations on a view and return at once, doing
 * nothing for a null view. The given values are keyframes spread evenly over the duration. The two
 * show/hide helpers make the view VISIBLE when a show starts and GONE when a hide ends, reaching
 * it through a weak reference, and every listener removes itself when its animation ends.
 */
package com.live.honey.live.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import java.lang.ref.WeakReference

/**
 * 礼物活动动效
 */
//@Params anchor 要展示动画的礼物活动view
fun roomGiftActivityAnimator(anchor: View?){
    if (anchor == null) {
        return
    }
    val animatorSet= AnimatorSet()
    // Four keyframes over 600ms sit 200ms apart: with measuredHeight 90 the view starts 90px below
    // its place, rises to -30 at 200ms, drops to 10 at 400ms and settles at 0, an overshoot and
    // bounce.
    val translationFrom = ObjectAnimator.ofFloat(
        anchor,
        "translationY",
        *floatArrayOf(
            anchor.measuredHeight.toFloat(), -30f,10f,0f
        )
    )
    // Alpha goes from 0 to 1 in the first 200ms only, then holds while the bounce finishes.
    val showAlpha = ObjectAnimator.ofFloat(anchor, "alpha",
        *floatArrayOf(0f, 1f,1f,1f)
    )
    with(animatorSet){
        duration=600
        playTogether(translationFrom,showAlpha)
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                super.onAnimationEnd(animation)
                // Drops this listener so a restart of the same set does not run this cleanup
                // again.
                animation.removeAllListeners()
                animation.cancel()
            }
        })
        start()
    }
}

/**
 * 显隐透明度动效
 */
fun viewAlpha(anchor: View?, duration:Long, isVisible:Boolean, vararg values: Float){
    if (anchor == null) {
        return
    }
    // 持有anchor的弱引用
    val anchorWR: WeakReference<View?> = WeakReference<View?>(anchor)
    val animatorSet= AnimatorSet()
    val alpha = ObjectAnimator.ofFloat(anchorWR.get(), "alpha",
        *values
    )
    with(animatorSet){
        this.duration=duration
        playTogether(alpha)
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                super.onAnimationEnd(animation)
                // A hide ends with GONE so the faded view stops taking layout space; values 1f, 0f
                // with isVisible false fade the view out, then remove it.
                if (!isVisible){
                    anchorWR.get()?.visibility=View.GONE
                }
                animation.removeAllListeners()
                animation.cancel()
            }

            override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                super.onAnimationStart(animation)
                // A show sets VISIBLE at the start so the fade-in can be seen; a view that is
                // already visible is left as it is.
                if (isVisible){
                    if(anchorWR.get()?.visibility==View.VISIBLE){return}
                    anchorWR.get()?.visibility=View.VISIBLE
                }
            }
        })
        start()
    }
}


/**
 * 基于translation位移显隐
 */
fun viewTranslate(anchor: View?, duration:Long, isVisible:Boolean, vararg values: Float){
    if (anchor == null) {
        return
    }
    // 持有anchor的弱引用
    val anchorWR: WeakReference<View?> = WeakReference<View?>(anchor)
    val animatorSet= AnimatorSet()
    val alpha = ObjectAnimator.ofFloat(anchorWR.get(), "translationY",
        *values
    )
    with(animatorSet){
        this.duration=duration
        playTogether(alpha)
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                super.onAnimationEnd(animation)
                if (!isVisible){
                    // Unlike viewAlpha, only a VISIBLE view is switched to GONE; an INVISIBLE one
                    // keeps its state.
                    if (anchorWR.get()?.visibility==View.VISIBLE){
                        anchorWR.get()?.visibility=View.GONE
                    }
                }
                animation.removeAllListeners()
                animation.cancel()
            }

            override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                super.onAnimationStart(animation)
                if (isVisible){
                    if(anchorWR.get()?.visibility==View.VISIBLE){return}
                    anchorWR.get()?.visibility=View.VISIBLE
                }
            }
        })
        start()
    }
}
