/*
 * Shows a vertical list of sub-type entries with dividers and reports taps. setData gives the
 * adapter the selected sub-type first, then the list; unlike the country list, it does not scroll
 * to the selection. A tap forwards the tapped entry's subType to mListener. mListener is cleared
 * on detach and must be set again after reattaching.
 */
package com.live.honey.module.rank.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import com.elmelin.hiui.recyclerview.itemdecoration.CustomDecoration
import com.live.honey.R
import com.live.honey.bean.RankSubtype
import com.live.honey.databinding.LayoutChatOperateBinding
import com.live.honey.module.rank.adapter.CountryRankSubTypeAdapter
import com.live.honey.module.rank.event.CountryRankSubTypeSelectListener
import com.live.honey.view.SCLinearLayoutManager
import kotlin.jvm.JvmOverloads
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

class CountryRankSubTypeSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), BaseQuickAdapter.OnItemClickListener {

    var mListener: CountryRankSubTypeSelectListener? = null

    val binding = LayoutChatOperateBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Built lazily; it is first touched when init assigns it to the recycler view, and the click
     * listener is attached after that.
     */
    private val adapter: CountryRankSubTypeAdapter by lazy {
        createAdapter()
    }

    private val layoutManager: SCLinearLayoutManager by lazy {
        SCLinearLayoutManager(context)
    }

    init {
        binding.recyclerView.layoutManager = layoutManager
        val customDecoration = CustomDecoration(context, DividerItemDecoration.VERTICAL, false)
        val dividerDrawable = AppCompatResources.getDrawable(context, R.drawable.bg_recyclerview_white_divider)
        if (dividerDrawable != null) {
            customDecoration.setDrawable(dividerDrawable)
        }
        binding.recyclerView.addItemDecoration(customDecoration)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(this)
    }

    fun setData(data: List<RankSubtype>?, subType: Int?) {
        // Set before setNewData so that rebound rows see it; a null value is passed to the adapter
        // unchanged.
        adapter.selectedSubType = subType
        adapter.setNewData(data)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mListener = null
    }

    /**
     * Ignores the adapter parameter and reads from this view's adapter; a null item sends no
     * callback.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val data = this.adapter.getItem(position)
        if (data != null) {
            mListener?.onSubTypeSelected(data.subType)
        }
    }

    companion object {
        fun createAdapter(): CountryRankSubTypeAdapter {
            return CountryRankSubTypeAdapter()
        }
    }
}
