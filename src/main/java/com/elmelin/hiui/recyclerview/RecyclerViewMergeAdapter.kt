/*
 * Items of the first child adapter come first, then those of the next. getPosSubAdapterInfo and
 * getSubAdapterFirstGlobalPosition walk that same order, summing item counts, to map between
 * merged and child positions. Adding, inserting or removing a child goes through the
 * ConcatAdapter, whose notices reach this adapter's observers through the observer set up in init.
 */
package com.elmelin.hiui.recyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows several adapters one after another in one RecyclerView. The work is done by an inner
 * ConcatAdapter, whose changes are passed on to this adapter's observers.
 */
class RecyclerViewMergeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The sub-adapter that shows a merged position, and where that adapter begins.
     */
    class PosSubAdapterInfo(val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, val firstGlobalPosition: Int)

    private val concatAdapter = ConcatAdapter()

    init {
        /**
         * The RecyclerView observes only this adapter, so ConcatAdapter's change events are
         * re-sent from here with the same positions, since both number the items alike.
         */
        concatAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyItemRangeChanged(positionStart, itemCount)
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = notifyItemRangeChanged(positionStart, itemCount, payload)
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyItemRangeInserted(positionStart, itemCount)
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyItemRangeRemoved(positionStart, itemCount)
            // A moved range is sent as single moves, one per item: moving 2 items from 5 to 8
            // notifies 5 to 8, then 6 to 9.
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                for (i in 0 until itemCount) {
                    notifyItemMoved(fromPosition + i, toPosition + i)
                }
            }
        })
    }

    fun addAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        concatAdapter.addAdapter(adapter)
    }

    fun insertAdapter(index: Int, adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        concatAdapter.addAdapter(index, adapter)
    }

    fun removeAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        concatAdapter.removeAdapter(adapter)
    }

    fun containsAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>): Boolean {
        return concatAdapter.adapters.contains(adapter)
    }

    fun getAdapterCount(): Int = concatAdapter.adapters.size

    /**
     * Null when the position is past the end.
     */
    fun getPosSubAdapterInfo(position: Int): PosSubAdapterInfo? {
        // With child counts 3 and 4, position 5 fails 5 < 3, so first becomes 3, then it passes 5
        // < 7 and gives the second adapter starting at 3; an empty child never matches, and 7 or
        // more returns null.
        var first = 0
        for (adapter in concatAdapter.adapters) {
            if (position < first + adapter.itemCount) {
                return PosSubAdapterInfo(adapter, first)
            }
            first += adapter.itemCount
        }
        return null
    }

    /**
     * -1 when the adapter is not part of this one.
     */
    fun getSubAdapterFirstGlobalPosition(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?): Int {
        // The sum counts only the children before the match, so with counts 3 and 4 the second
        // child begins at 3.
        var first = 0
        for (sub in concatAdapter.adapters) {
            if (sub == adapter) {
                return first
            }
            first += sub.itemCount
        }
        return -1
    }

    override fun getItemCount(): Int = concatAdapter.itemCount

    override fun getItemViewType(position: Int): Int = concatAdapter.getItemViewType(position)

    /**
     * getItemViewType returns ConcatAdapter's own type values, so only ConcatAdapter can map a
     * type back to the child that creates the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return concatAdapter.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        concatAdapter.onBindViewHolder(holder, position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        concatAdapter.onViewRecycled(holder)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return concatAdapter.onFailedToRecycleView(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        concatAdapter.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        concatAdapter.onViewDetachedFromWindow(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        concatAdapter.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        concatAdapter.onDetachedFromRecyclerView(recyclerView)
    }

    override fun findRelativeAdapterPositionIn(
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
        viewHolder: RecyclerView.ViewHolder,
        localPosition: Int
    ): Int {
        // For this adapter itself the position is returned unchanged, since merged positions are
        // its own; any other adapter is resolved by ConcatAdapter.
        return if (adapter === this) localPosition else concatAdapter.findRelativeAdapterPositionIn(adapter, viewHolder, localPosition)
    }
}
