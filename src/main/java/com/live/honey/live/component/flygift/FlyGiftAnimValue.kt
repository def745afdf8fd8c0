package com.live.honey.live.component.flygift

import android.graphics.Bitmap

/**
 * One flying copy of a gift: its start, turning and end points, and the position and scale the
 * canvas draws it at while it runs.
 */
data class FlyGiftAnimValue(
    var fromX: Int = 0,
    var fromY: Int = 0,
    var centerX: Float = 0f,
    var centerY: Float = 0f,
    var toX: Int = 0,
    var toY: Int = 0,
    var type: String? = null,
    var micSeatGif: String? = null,
    var starId: String? = null,
    var bitmap: Bitmap? = null,
    var animationId: String? = null,
    var positionX: Float = 0f,
    var positionY: Float = 0f,
    var scale: Float = 1f,
    var isRunning: Boolean = true,
)
