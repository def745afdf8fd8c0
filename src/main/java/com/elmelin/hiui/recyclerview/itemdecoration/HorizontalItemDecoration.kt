/*
 * Sets horizontal gaps around items of a RecyclerView with a LinearLayoutManager, mirroring sides
 * in RTL. Each item gets spacing on its trailing side. With includeEdge, the first item gets
 * edgeSpacing on its leading side and the last gets edgeSpacing on its trailing side. Without it,
 * the last item's trailing gap is zero. Example: LTR, 3 items, spacing 8, edgeSpacing 16,
 * includeEdge true gives left 16 and right 8, then right 8, then right 16.
 */
package com.elmelin.hiui.recyclerview.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmelin.hiui.util.RtlUtils

class HorizontalItemDecoration(
    var edgeSpacing: Int,
    var spacing: Int,
    var includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        val isRtl = RtlUtils.isRtl(view.context)

        // An empty adapter or another layout manager type leaves outRect unchanged.
        val isHorizontalLinearLayoutManager = itemCount > 0 && layoutManager is LinearLayoutManager
        if (!isHorizontalLinearLayoutManager) {
            return
        }

        // The trailing side is left in RTL and right in LTR.
        if (isRtl) {
            outRect.left = spacing
        } else {
            outRect.right = spacing
        }
        // With a single item, position 0 matches first, so it gets the leading edge plus the
        // normal trailing spacing, not the trailing edge.
        if (includeEdge) {
            if (position == 0) {
                if (isRtl) {
                    outRect.right = edgeSpacing
                } else {
                    outRect.left = edgeSpacing
                }
                return
            } else if (position == itemCount - 1) {
                if (isRtl) {
                    outRect.left = edgeSpacing
                } else {
                    outRect.right = edgeSpacing
                }
                return
            }
        } else if (position == itemCount - 1) {
            // Removing the trailing gap keeps the last item flush with the end.
            if (isRtl) {
                outRect.left = 0
            } else {
                outRect.right = 0
            }
            return
        }
    }
}
