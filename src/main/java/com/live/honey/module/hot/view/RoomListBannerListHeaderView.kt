/*
 * Shows banners in a RecyclerView built in code and added to this FrameLayout. setData replaces
 * the whole list, and tapping a row passes that banner's action to GotoHelper.openGoto.
 */
package com.live.honey.module.hot.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.live.honey.bean.BannerBean
import com.live.honey.module.hot.live.adapter.HeaderBannerListAdapter
import com.live.honey.view.SCLinearLayoutManager
import com.welvavik.core.innergoto.GotoHelper

/**
 * Room list header showing the banners as a list; a tap opens the banner's action.
 */
class RoomListBannerListHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val recyclerView = RecyclerView(context)
    /**
     * Created lazily, but the init block reads it straight away, so it exists from construction.
     */
    private val mAdapter by lazy { HeaderBannerListAdapter() }

    init {
        recyclerView.layoutManager = SCLinearLayoutManager(context)
        recyclerView.adapter = mAdapter
        addView(recyclerView)
        mAdapter.setOnItemClickListener { _, _, position ->
            val banner = mAdapter.getItem(position) ?: return@setOnItemClickListener
            GotoHelper.openGoto(context, banner.action)
        }
    }

    fun setData(banners: List<BannerBean>?) {
        mAdapter.setNewData(banners)
    }
}
