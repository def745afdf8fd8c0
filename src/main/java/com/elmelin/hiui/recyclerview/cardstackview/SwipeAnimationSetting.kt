/*
 * Carries the fly-out animation of the top card as fixed values made through a Builder.
 * CardStackLayoutManager reads them in swipe(). Its release() builds one with only the drag's
 * direction set, so the length stays Duration.Normal and the interpolator stays accelerating.
 */
package com.elmelin.hiui.recyclerview.cardstackview

import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator

/**
 * How the top card flies out: direction, length in milliseconds and interpolator.
 */
class SwipeAnimationSetting private constructor(
    val direction: Direction,
    val duration: Int,
    val interpolator: Interpolator
) {

    class Builder {
        private var direction = Direction.Right
        private var duration = Duration.Normal.duration
        private var interpolator: Interpolator = AccelerateInterpolator()

        /**
         * Each setter returns the same Builder, so calls chain before build().
         */
        fun setDirection(direction: Direction) = apply { this.direction = direction }

        fun setDuration(duration: Int) = apply { this.duration = duration }

        fun setInterpolator(interpolator: Interpolator) = apply { this.interpolator = interpolator }

        fun build() = SwipeAnimationSetting(direction, duration, interpolator)
    }
}
