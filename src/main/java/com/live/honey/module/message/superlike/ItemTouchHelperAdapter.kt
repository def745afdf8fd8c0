package com.live.honey.module.message.superlike

/**
 * What SwipeDragCallback tells the list adapter: a card swiped away with its action, a card
 * dragged to another position, and a drag or swipe starting or ending.
 */
interface ItemTouchHelperAdapter {
    fun onItemDismiss(action: String?, pos: Int)

    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    fun onScrollChanged(isScroll: Boolean)
}
