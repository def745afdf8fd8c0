/*
 * Shows a vertical list of country entries with dividers and reports taps. A caller sets
 * mListener, then calls setData with the entries and the current code. The adapter marks that code
 * as selected, and the list scrolls to it. A tap looks up the tapped entry and forwards its
 * countryCode to mListener. The listener is dropped on detach, so it must be set again after
 * reattaching.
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
import com.live.honey.bean.CountryRankConfigData
import com.live.honey.databinding.LayoutChatOperateBinding
import com.live.honey.module.rank.adapter.CountryRankCountryAdapter
import com.live.honey.module.rank.event.CountryRankCountrySelectListener
import com.live.honey.view.SCLinearLayoutManager
import kotlin.jvm.JvmOverloads
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

class CountryRankCountrySelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), BaseQuickAdapter.OnItemClickListener {

    var mListener: CountryRankCountrySelectListener? = null
    val binding = LayoutChatOperateBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Created on first use; the init block's setOnItemClickListener call is what first builds it.
     */
    private val adapter: CountryRankCountryAdapter by lazy {
        createAdapter()
    }

    private val layoutManager: SCLinearLayoutManager by lazy {
        SCLinearLayoutManager(context)
    }

    init {
        adapter.setOnItemClickListener(this)
        binding.recyclerView.layoutManager = layoutManager
        val customDecoration = CustomDecoration(context, DividerItemDecoration.VERTICAL, false)
        val dividerDrawable = AppCompatResources.getDrawable(context, R.drawable.bg_recyclerview_white_divider)
        if (dividerDrawable != null) {
            customDecoration.setDrawable(dividerDrawable)
        }
        binding.recyclerView.addItemDecoration(customDecoration)
        binding.recyclerView.adapter = adapter
    }


    fun setData(data: List<CountryRankConfigData>?, countryCode: String?) {
        // Set before setNewData so that rows bound from the new data already see the selection.
        adapter.selectedCountryCode = countryCode
        adapter.setNewData(data)
        // The index is -1 when data is null or no entry matches. For example, codes [A, B, C] with
        // B give 1, which scrolls row 1 to the top with no offset.
        val index = data?.indexOfFirst {
            it.countryCode == countryCode
        } ?: -1
        if (index > -1) {
            layoutManager.scrollToPositionWithOffset(index, 0)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mListener = null
    }

    /**
     * Reads the item from this view's own adapter rather than the parameter; a null item sends
     * nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val data = this.adapter.getItem(position)
        if (data != null) {
            mListener?.onCountrySelected(data.countryCode)
        }
    }

    companion object {
        fun createAdapter(): CountryRankCountryAdapter {
            return CountryRankCountryAdapter()
        }
    }
}
