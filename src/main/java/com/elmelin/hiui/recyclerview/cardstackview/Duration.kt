package com.elmelin.hiui.recyclerview.cardstackview

/**
 * Swipe animation lengths in milliseconds.
 */
enum class Duration(val duration: Int) {
    Normal(200),
    Slow(500)
}
