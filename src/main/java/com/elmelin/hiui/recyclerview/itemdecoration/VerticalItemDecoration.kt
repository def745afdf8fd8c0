package com.elmelin.hiui.recyclerview.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical counterpart of HorizontalItemDecoration: spacing goes below each item. With includeEdge
 * the first item also gets it above; without, the last item gets none below.
 */
class VerticalItemDecoration(
    var spacing: Int,
    var includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        if (itemCount <= 0 || parent.layoutManager !is LinearLayoutManager) {
            return
        }

        outRect.bottom = spacing
        if (includeEdge) {
            if (position == 0) {
                outRect.top = spacing
            }
        } else if (position == itemCount - 1) {
            outRect.bottom = 0
        }
    }
}
