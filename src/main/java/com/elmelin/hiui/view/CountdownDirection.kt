package com.elmelin.hiui.view

/**
 * Direction in which the ring of CircleCountdownView disappears.
 */
enum class CountdownDirection {
    CLOCKWISE,
    COUNTER_CLOCKWISE
}
