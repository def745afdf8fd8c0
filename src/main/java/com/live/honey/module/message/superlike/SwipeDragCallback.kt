/*
 * Turns ItemTouchHelper gestures on the super-like cards into calls on an ItemTouchHelperAdapter,
 * and into selection, clear, scale and elevation callbacks for holders that implement
 * ItemTouchHelperViewHolder. onScrollChanged(true) when a drag or swipe starts and
 * onScrollChanged(false) from clearView bracket each gesture.
 */
package com.live.honey.module.message.superlike

import android.graphics.Canvas
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Long press drags a card to another position; a swipe to the right likes the user back
 * (SuperLikeAction.PRIMARY), a swipe to the left passes (SuperLikeAction.SECONDARY).
 */
class SwipeDragCallback(private val adapter: ItemTouchHelperAdapter) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        // Swipes are horizontal only, so onSwiped sees just LEFT or RIGHT, while drags may go in
        // any direction.
        val swipeFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // A true result tells ItemTouchHelper that the card now sits at the target's position.
        return adapter.onItemMove(viewHolder.absoluteAdapterPosition, target.absoluteAdapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Any direction but RIGHT maps to SECONDARY, which with the allowed swipe flags means
        // LEFT.
        val action = if (direction == ItemTouchHelper.RIGHT) SuperLikeAction.PRIMARY else SuperLikeAction.SECONDARY
        adapter.onItemDismiss(action, viewHolder.absoluteAdapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // The idle state ends a gesture and comes with a null holder; clearView covers that end,
        // so only starts are handled here.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            (viewHolder as? ItemTouchHelperViewHolder)?.onItemSelected()
            adapter.onScrollChanged(true)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // super resets the translation and elevation that onChildDraw gave the card.
        super.clearView(recyclerView, viewHolder)
        (viewHolder as? ItemTouchHelperViewHolder)?.onItemClear()
        adapter.onScrollChanged(false)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // super moves the card by dX and dY and lifts its elevation while it is active, so the
        // value read below includes that lift.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        // The holder hears the scale and elevation its card is drawn with in this frame.
        (viewHolder as? ItemTouchHelperViewHolder)?.run {
            onScaleChanged(viewHolder.itemView.scaleX)
            onElevationChanged(ViewCompat.getElevation(viewHolder.itemView))
        }
    }
}
