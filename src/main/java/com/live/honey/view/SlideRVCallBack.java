/*
 * Wires drag-to-reorder for a RecyclerView: the movement flags allow drags in all four directions
 * and no swipes, onMove shifts the item in both the data list and the adapter and then tells the
 * listener, and onSelectedChanged and clearView scale the dragged view up at pick-up and back at
 * drop. The list must be the one the adapter shows, since both are moved by the same indices.
 */
package com.live.honey.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Long-press drag to reorder the items of a grid or list: the data list is reordered along with
 * the adapter, and the drag listener hears of every move. The dragged item is shown slightly
 * enlarged. Swiping is off.
 */
public class SlideRVCallBack extends ItemTouchHelper.Callback {
    /**
     * The dragged item grows to 110 percent of its size.
     */
    private static final float DRAG_SCALE = 1.1f;

    private final RecyclerView.Adapter<?> adapter;
    private final List<?> list;
    /**
     * Optional; while null, moves are not reported.
     */
    private IDragListener dragListener;

    public SlideRVCallBack(Context context, RecyclerView.Adapter<?> adapter, List<?> list) {
        this.adapter = adapter;
        this.list = list;
    }

    public void setDragListener(IDragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Drags may go in any of the four directions, which suits grids as well as lists; the
        // swipe flags are 0.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // A holder being laid out or removed reports a negative position; that, or an index past
        // the list end, refuses the move.
        if (from < 0 || to < 0 || from >= list.size() || to >= list.size()) {
            return false;
        }
        // Moved one step at a time so every item between keeps its order.
        if (from < to) {
            // Example: from 1 to 4 swaps 1-2, 2-3 and 3-4, so [a,b,c,d,e] becomes [a,c,d,e,b] and
            // the three in between each move back one place.
            for (int i = from; i < to; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        // Tells the adapter the same move, so the views follow the data without a full rebind.
        adapter.notifyItemMoved(from, to);
        if (dragListener != null) {
            dragListener.onDrag();
        }
        // Returning true lets ItemTouchHelper treat the move as done and carry on the drag from
        // the new position.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            // Runs when a drag starts; the holder is null when the state goes back to idle.
            viewHolder.itemView.animate().scaleX(DRAG_SCALE).scaleY(DRAG_SCALE).start();
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Restores the normal scale when the item is dropped or the interaction is cancelled.
        viewHolder.itemView.animate().scaleX(1f).scaleY(1f).start();
    }
}
