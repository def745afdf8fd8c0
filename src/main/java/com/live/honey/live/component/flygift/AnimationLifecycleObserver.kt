/*
 * Holds one animator given through setAnimator and releases it when the observed lifecycle reaches
 * ON_DESTROY, so it must be added to a lifecycle for that release to happen.
 */
package com.live.honey.live.component.flygift

import android.animation.Animator
import android.animation.ValueAnimator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 监听生命周期
 *
 */
class AnimationLifecycleObserver : LifecycleEventObserver {
    private var mAnimator: Animator? = null

    /**
     * 释放动画
     */
    fun clearAnimator() {
        if (null != mAnimator) {
            if (mAnimator is ValueAnimator) {
                (mAnimator as ValueAnimator).removeAllUpdateListeners()
            }
            // Listeners are removed before cancel and end, so no cancel or end callbacks run
            // during the release.
            mAnimator!!.removeAllListeners()
            mAnimator!!.cancel()
            mAnimator!!.end()
        }
        // Always reset, so a second call does nothing.
        mAnimator = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> clearAnimator()
            else -> {}
        }
    }

    fun setAnimator(animator: Animator?) {
        mAnimator = animator
    }
}
