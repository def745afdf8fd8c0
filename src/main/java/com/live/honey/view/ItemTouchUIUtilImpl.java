/*
 * Implements RecyclerView's ItemTouchUIUtil so that a dragged or swiped item is drawn by
 * translating its view and, while active, lifting it above its siblings. onDraw raises the
 * elevation once and keeps the old value in a view tag. clearView restores it from that tag and
 * resets the translation, so all per-item state lives on the views and the shared INSTANCE holds
 * none.
 */
package com.live.honey.view;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.live.honey.R;

class ItemTouchUIUtilImpl implements ItemTouchUIUtil {
    public static final ItemTouchUIUtil INSTANCE = new ItemTouchUIUtilImpl();

    public ItemTouchUIUtilImpl() {
    }

    @Override
    public void onDraw(Canvas c, RecyclerView recyclerView, View view,
            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (isCurrentlyActive) {
            // The tag also marks the item as already raised, so the sibling scan runs once per
            // gesture rather than on every frame.
            Object originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
            if (originalElevation == null) {
                originalElevation = ViewCompat.getElevation(view);
                // One above the highest sibling keeps the item drawn on top; with siblings at 2
                // and 4 it becomes 5.
                float newElevation = 1f + getMaxElevation(recyclerView, view);
                ViewCompat.setElevation(view, newElevation);
                view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
            }
        }
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    /**
     * Highest elevation among the RecyclerView's children other than the moved item, or 0 when
     * there are none.
     */
    private static float getMaxElevation(RecyclerView recyclerView, View itemView) {
        float max = 0;
        final int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            if (child == itemView) {
                continue;
            }
            final float elevation = ViewCompat.getElevation(child);
            if (elevation > max) {
                max = elevation;
            }
        }
        return max;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView recyclerView, View view,
            float dX, float dY, int actionState, boolean isCurrentlyActive) {
    }

    @Override
    public void clearView(View view) {
        final Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        // The saved value is a boxed Float, so this restores it; a missing tag leaves the
        // elevation unchanged.
        if (tag instanceof Float) {
            ViewCompat.setElevation(view, (float) tag);
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    @Override
    public void onSelected(View view) {
    }
}
