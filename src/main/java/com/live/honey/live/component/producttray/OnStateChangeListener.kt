/*
 * Callback reporting a state change of a GiftTrayViewMix with an integer.
 */
package com.live.honey.live.component.producttray

interface OnStateChangeListener {
    /**
     * 状态改变
     */
    fun onStateChanged(giftTrayView: GiftTrayViewMix, item: Int)
}
