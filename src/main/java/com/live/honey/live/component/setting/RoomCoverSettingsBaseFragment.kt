/*
 * Shared grid-list base for the room cover setting screens. Subclasses supply the adapter, the
 * span count and refreshData. This class builds the grid layout, adds 8dp spacing between cells,
 * and routes refresh, retry and the first load to refreshData. Load more is turned off.
 */
package com.live.honey.live.component.setting

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.honey.base.ktx.KtxBaseRVFragment
import com.live.honey.databinding.FragmentRoomBackgroundListBinding
import com.live.honey.live.component.bottombar.listener.OnRoomCoverClickListener
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.util.UIUtil
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

abstract class RoomCoverSettingsBaseFragment :
    KtxBaseRVFragment<FragmentRoomBackgroundListBinding>(FragmentRoomBackgroundListBinding::inflate) {
    /**
     * Set by the host to receive picks; it is cleared in onDestroyView after super runs.
     */
    var onClickListener: OnRoomCoverClickListener?=null
    abstract fun getBaseAdapter(): BaseQuickAdapter<*, BaseViewHolder>
    override val adapter: BaseQuickAdapter<*, BaseViewHolder>
        get() = getBaseAdapter()

    override fun doLoadMore() {
    }

    override val isEnableLoadMore: Boolean
        get() = false

    override fun doRefresh() {
        refreshData()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(context, getSpanCount())
    }

    abstract fun getSpanCount(): Int

    override fun initOnCreateView() {
        super.initOnCreateView()
        // Registered here and unset in onDestroyView before super, so the adapter keeps no
        // reference to the fragment once the view is gone.
        getBaseAdapter().setObject(this)
        initView()
    }

    private fun initView() {
        mRecyclerView?.addItemDecoration(
            GridSpacingItemDecoration(
                getSpanCount(),
                UIUtil.dpToPx(8),
                true
            )
        )
    }


    override fun onRetry() {
        refreshData()
    }

    override fun loadData() {
        super.loadData()
        refreshData()
    }

    /**
     * The default only shows loading. Both subclasses override it without calling super, so this
     * step is skipped for them.
     */
    open fun refreshData() {
        showLoading()
    }

    override fun onDestroyView() {
        getBaseAdapter().setObject(null)
        super.onDestroyView()
        onClickListener=null
    }
}
