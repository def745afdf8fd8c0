/*
 * Sets the gaps around each cell of a grid RecyclerView so that neighbouring cells are spacing
 * apart and every column gets the same total inset. Left and right are swapped when the layout is
 * right-to-left, and includeEdge adds outer gaps at the sides and above the first row.
 */
package com.live.honey.module.setting.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.live.honey.util.UIUtil;
import com.welvavik.core.app.AppContext;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int spacing;
    public boolean includeEdge;
    public boolean isRtl = true;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        // The field's default of true is always replaced here by what UIUtil reports for the app
        // context.
        isRtl = UIUtil.isRtl(AppContext.getContext());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // spanCount must be nonzero. For example, with includeEdge, spanCount 3, spacing 30 and
        // left-to-right, columns 0, 1 and 2 get left 30, 20, 10 and right 10, 20, 30, so each cell
        // is inset 40 and each shared gap is 10 + 20 = 30.
        int column = position % spanCount; // item column

        if (includeEdge) {
            if (isRtl) {
                outRect.left = spacing * (column + 1) / spanCount;
                outRect.right = spacing - column * spacing / spanCount;
            } else {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
            }
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            if (isRtl) {
                outRect.left = spacing - spacing * (column + 1) / spanCount;// spacing - (column + 1) * ((1f / spanCount) * spacing)
                outRect.right = spacing * column / spanCount; // column * ((1f / spanCount) * spacing)
            } else {
                // For example, without the edge and with spanCount 3 and spacing 30, columns get
                // left 0, 10, 20 and right 20, 10, 0, so each cell loses 20 and there is no outer
                // gap.
                outRect.left = spacing * column / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - spacing * (column + 1) / spanCount;// spacing - (column + 1) * ((1f / spanCount) * spacing)
            }
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
