package com.live.honey.module.guild.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.live.honey.R
import com.live.honey.bean.guild.GuildModule
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.util.UIUtil

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class GuildModuleAdapter(var mAdapter: GuildModuleItemAdapter) : BaseQuickAdapter<List<GuildModule>, BaseViewHolder>(R.layout.xt_guild_item_recommend_module) {

    // Set once the nested list has its layout manager, decoration and adapter
    private var initialized = false

    // The whole module list is shown as a single row hosting a nested grid
    override fun getItemCount(): Int {
        return if (data.size > 0) 1 else 0
    }

    override fun convert(holder: BaseViewHolder, item: List<GuildModule>?) {

        val rvModule = holder.getView<RecyclerView>(R.id.rv_module)
        // initialized is adapter-wide, so setup runs once; without it each rebind would add
        // another spacing decoration.
        if (rvModule != null && !initialized) {
            // Two columns, matching the span count given to the decoration; 10 dp is converted to
            // pixels.
            if (mContext != null) rvModule.layoutManager = GridLayoutManager(mContext, 2)
            rvModule.addItemDecoration(GridSpacingItemDecoration(2, UIUtil.dp2px(10), false))
            rvModule.adapter = mAdapter
            initialized = true
        }
        // A null item keeps the previous modules.
        item?.let { mAdapter.setNewData(it) }
    }

}
