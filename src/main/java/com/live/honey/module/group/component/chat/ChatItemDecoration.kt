package com.live.honey.module.group.component.chat

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.live.honey.util.UIUtil

/**
 * Vertical gap between chat messages, with extra room above the first and below the last.
 */
class ChatItemDecoration : RecyclerView.ItemDecoration() {

    private val gap = UIUtil.dpToPx(8)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.top = if (position == 0) gap * 2 else gap
        outRect.bottom = if (position == count - 1) gap * 2 else 0
    }
}
