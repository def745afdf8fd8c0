package com.elmelin.hiui.recyclerview.cardstackview

import kotlin.math.abs

/**
 * Position of the top card and how far it is moved from its place.
 */
class CardStackState {
    enum class Status {
        Idle, Dragging, SwipeAnimating, CancelAnimating
    }

    var status = Status.Idle
    var topPosition = 0
    var dx = 0f
    var dy = 0f

    val direction: Direction
        get() = if (abs(dx) < abs(dy)) {
            if (dy < 0) Direction.Top else Direction.Bottom
        } else {
            if (dx < 0) Direction.Left else Direction.Right
        }
}
