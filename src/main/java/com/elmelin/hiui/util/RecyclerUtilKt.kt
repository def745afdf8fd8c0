/*
 * Extension properties and functions that read visible item positions from a RecyclerView's layout
 * manager and scroll it to either end. Each position getter branches on the layout manager type
 * and falls back to RecyclerView.NO_POSITION for any other kind. The posted scroll variants defer
 * the scroll through the view's message queue.
 */
package com.elmelin.hiui.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

val RecyclerView.firstVisiblePosition: Int
    get() {
        return when (val layoutManager = layoutManager) {
            is LinearLayoutManager -> {
                layoutManager.findFirstVisibleItemPosition()
            }
            is StaggeredGridLayoutManager -> {
                // A staggered grid returns one position per span, and only the first span's entry
                // is used here.
                val firstVisiblePositions = layoutManager.findFirstVisibleItemPositions(null)
                firstVisiblePositions.firstOrNull() ?: RecyclerView.NO_POSITION
            }
            else -> {
                RecyclerView.NO_POSITION
            }
        }
    }

val RecyclerView.lastCompletelyVisiblePosition: Int
    get() = when (val layoutManager = layoutManager) {
        is LinearLayoutManager -> {
            layoutManager.findLastCompletelyVisibleItemPosition()
        }
        else -> {
            RecyclerView.NO_POSITION
        }
    }

val RecyclerView.lastVisiblePosition: Int
    get() = when (val layoutManager = layoutManager) {
        is LinearLayoutManager -> {
            layoutManager.findLastVisibleItemPosition()
        }
        is StaggeredGridLayoutManager -> {
            // Takes the entry of the last span in the per-span array.
            val lastVisiblePositions = layoutManager.findLastVisibleItemPositions(null)
            val lastPosition = lastVisiblePositions.lastOrNull()
            lastPosition ?: RecyclerView.NO_POSITION
        }
        else -> {
            RecyclerView.NO_POSITION
        }
    }

/**
 * Difference of the two positions, so a first of 3 and a last of 10 give 7.
 */
val RecyclerView.visibleItemCount: Int
    get() = lastVisiblePosition - firstVisiblePosition

/**
 * The scroll runs later on the view's message queue, so it reads the adapter's item count at that
 * time rather than now.
 */
fun RecyclerView.scrollToBottomPosted() {
    post {
        scrollToBottom()
    }
}

fun RecyclerView.scrollToBottom() {
    val adapter = adapter
    // With no adapter or no items there is no last index, so scrolling to -1 is avoided.
    if (adapter == null || adapter.itemCount == 0) {
        return
    }
    scrollToPosition(adapter.itemCount - 1)
}

fun RecyclerView.scrollToTopPosted() {
    post {
        scrollToTop()
    }
}

fun RecyclerView.scrollToTop() {
    scrollToPosition(0)
}

fun RecyclerView.setMaxFlingVelocity(velocity: Int) {
    try {
        // Writes the private field by reflection. If the field is absent or inaccessible, the
        // exception is printed and the value is left as it was.
        val field = RecyclerView::class.java.getDeclaredField("mMaxFlingVelocity")
        field.isAccessible = true
        field[this] = velocity
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

fun RecyclerView.scrollToEnd() {
    scrollToBottom()
}
