/*
 * Builds a VisibleShakeAnimation on the receiver view, passes it the duration, amplitude,
 * frequency and the four phase callbacks, and starts it at once. A null callback becomes a lambda
 * that does nothing, so each setter always gets a non-null function. A listener that removes
 * itself releases the animation when the view detaches.
 */
package com.elmelin.hiui.anim

import android.view.View

fun View.createVisibleShakeAnimation(
    duration: Long = 600,
    amplitude: Float = 30F,
    frequency: Float = 8F,
    onShakeStart: (() -> Unit)? = null,
    onShakeEnd: (() -> Unit)? = null,
    onWobbleStart: (() -> Unit)? = null,
    onWobbleEnd: (() -> Unit)? = null
): VisibleShakeAnimation {
    return VisibleShakeAnimation(this)
        .setDuration(duration)
        .setAmplitude(amplitude)
        .setFrequency(frequency)
        .setOnShakeStart { onShakeStart?.invoke() }
        .setOnShakeEnd { onShakeEnd?.invoke() }
        .setOnWobbleStart { onWobbleStart?.invoke() }
        .setOnWobbleEnd { onWobbleEnd?.invoke() }
        .also { animation ->
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {}

                override fun onViewDetachedFromWindow(view: View) {
                    animation.release()
                    removeOnAttachStateChangeListener(this)
                }
            })
            // The listener is added before start, so a detach after this point always reaches
            // release.
            animation.start()
        }
}
