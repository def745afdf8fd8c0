/*
 * Shows a list of PersonalWealthData items in a two-column grid and hides itself when it is given
 * a null list. The first init block sets up the binding's recycler view with its grid layout and
 * spacing. The second init block attaches the lazily built adapter and sends clicks to
 * onItemClick. onItemClick opens the item's action when there is one and always reports the item's
 * src.
 */
package com.live.honey.module.me.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.live.honey.bean.PersonalWealthData
import com.live.honey.databinding.LayoutRecyclerViewBinding
import com.live.honey.module.me.ProfileReport
import com.live.honey.module.me.adapter.PersonalCenterWealthAdapter
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.util.UIUtil
import com.welvavik.core.innergoto.GotoHelper
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

/**
 * -------------------------------------------------------------------------------------------------
 * 资产信息
 * -------------------------------------------------------------------------------------------------
 */
class PersonalCenterWealthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = LayoutRecyclerViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.scRecyclerView.layoutManager = GridLayoutManager(context, 2)
        // Two columns with 5dp gaps; the span count here must match the GridLayoutManager's span
        // count on the line above.
        binding.scRecyclerView.addItemDecoration(GridSpacingItemDecoration(2, UIUtil.dpToPx(5), false))
    }

    /**
     * The lazy delegate is created at this point in construction, so the init block below that
     * reads mAdapter must stay after this declaration; placed above it, the delegate would not
     * exist yet.
     */
    private val mAdapter by lazy { createAdapter() }

    /**
     * An empty list still makes the view visible and clears the grid; only null hides it.
     */
    fun setData(list: List<PersonalWealthData>?) {
        if (list != null) {
            mAdapter.setNewData(list)
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    private fun createAdapter() = PersonalCenterWealthAdapter()

    /**
     * Quietly returns when the adapter is null or the item at position is not a PersonalWealthData.
     */
    private fun onItemClick(context: Context, adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter?.getItem(position) as? PersonalWealthData ?: return
        if (!TextUtils.isEmpty(item.action)) {
            GotoHelper.openGoto(context, item.action)
        }
        // Sent on every resolved click, even when action is empty and nothing opens.
        ProfileReport.send(item.src)
    }

    init {
        binding.scRecyclerView.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(context, adapter, view, position)
        }
    }
}
