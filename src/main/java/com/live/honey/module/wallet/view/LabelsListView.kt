/*
 * Shows a list of strings as wrapping rows of labels in a RecyclerView. The init block gives the
 * RecyclerView a flexbox layout manager and the adapter. setData then either passes a non-null
 * list to the adapter and shows the view, or hides the view.
 */
package com.live.honey.module.wallet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.live.honey.databinding.LayoutLabelsListViewBinding
import com.live.honey.live.view.label.CustomFlexBoxLayoutManager
import com.live.honey.module.wallet.adapter.LabelAdapter

class LabelsListView : FrameLayout{

    private val binding = LayoutLabelsListViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The adapter is built lazily, but the init block reads it, so it is created during
     * construction rather than on the first setData.
     */
    private val adapterLazy = lazy {
        createAdapter()
    }
    private val adapter by adapterLazy

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        val flexLayoutManager = CustomFlexBoxLayoutManager(context)
        flexLayoutManager.flexDirection = FlexDirection.ROW // 对应flex_direction属性
        flexLayoutManager.flexWrap = FlexWrap.WRAP // 对应flex_wrap属性
        flexLayoutManager.alignItems = AlignItems.FLEX_END // 对应align_items属性
        binding.recyclerView.layoutManager = flexLayoutManager

        binding.recyclerView.adapter = adapter
    }

    private fun createAdapter(): LabelAdapter {
        return LabelAdapter()
    }

    fun setData(data: List<String>?) {
        // An empty list still makes the view visible; only null hides it, and a null call leaves
        // the adapter's previous data in place.
        if(data != null){
            visibility = VISIBLE
            adapter.setNewData(data)
        }else{
            visibility = GONE
        }
    }
}
