package com.live.honey.module.message.superlike

/**
 * What SwipeDragCallback tells the holder of the card being dragged or swiped.
 */
interface ItemTouchHelperViewHolder {
    fun onItemSelected()

    fun onItemClear()

    fun onScaleChanged(scale: Float)

    fun onElevationChanged(elevation: Float)
}
