package com.elmelin.hiui.recyclerview.cardstackview

/**
 * Whether the top card may be swiped by code (CardStackView.swipe) and/or by the finger.
 */
enum class SwipeableMethod(val canSwipeAutomatically: Boolean, val canSwipeManually: Boolean) {
    AutomaticAndManual(true, true),
    Automatic(true, false),
    Manual(false, true),
    None(false, false)
}
