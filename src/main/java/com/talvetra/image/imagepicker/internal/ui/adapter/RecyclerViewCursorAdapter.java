/*
 * Exposes the rows of a Cursor to a RecyclerView. Each position callback first moves the shared
 * cursor to the requested row, then either reads the row id or hands the positioned cursor to one
 * of the subclass's two abstract methods. The cursor and the index of its _ID column are shared
 * state that swapCursor replaces together. A null or closed cursor counts as zero items.
 */
package com.talvetra.image.imagepicker.internal.ui.adapter;

import android.database.Cursor;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter over a Cursor: each row is one position, and subclasses bind with the
 * cursor already moved to that row.
 */
public abstract class RecyclerViewCursorAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    private Cursor cursor;
    /**
     * Index of the MediaStore _ID column in cursor, or -1 while there is no cursor; getItemId
     * reads it.
     */
    private int rowIdColumn;

    RecyclerViewCursorAdapter(Cursor c) {
        // Stable ids come from the _ID column, so RecyclerView can keep holders and animations
        // tied to the same row when the cursor changes.
        setHasStableIds(true);
        swapCursor(c);
    }

    protected abstract void onBindViewHolder(VH holder, Cursor cursor);

    protected abstract int getItemViewType(int position, Cursor cursor);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (!isDataValid(cursor)) {
            throw new IllegalStateException("Cannot bind view holder when cursor is in invalid state.");
        }
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("Could not move cursor to position " + position
                    + " when trying to bind view holder");
        }
        onBindViewHolder(holder, cursor);
    }

    @Override
    public int getItemViewType(int position) {
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("Could not move cursor to position " + position
                    + " when trying to get item view type.");
        }
        return getItemViewType(position, cursor);
    }

    @Override
    public int getItemCount() {
        // Binding and id lookups throw on an invalid cursor. Reporting zero here keeps
        // RecyclerView from asking for any position while the cursor is null or closed.
        return isDataValid(cursor) ? cursor.getCount() : 0;
    }

    @Override
    public long getItemId(int position) {
        if (!isDataValid(cursor)) {
            throw new IllegalStateException("Cannot lookup item id when cursor is in invalid state.");
        }
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("Could not move cursor to position " + position
                    + " when trying to get an item id");
        }
        return cursor.getLong(rowIdColumn);
    }

    /**
     * Shows the new cursor. The old one is not closed: the loader that made it owns it.
     */
    public void swapCursor(Cursor newCursor) {
        if (newCursor == cursor) {
            return;
        }
        if (newCursor != null) {
            cursor = newCursor;
            // A new cursor without an _ID column makes this throw.
            rowIdColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
            notifyDataSetChanged();
        } else {
            // The removal is announced while the old cursor is still held, so getItemCount still
            // gives the old row count. Clearing the cursor first would announce a range of zero.
            notifyItemRangeRemoved(0, getItemCount());
            cursor = null;
            rowIdColumn = -1;
        }
    }

    private boolean isDataValid(Cursor cursor) {
        return cursor != null && !cursor.isClosed();
    }
}
