/*
 * Shows a list of guild banners as a single row whose nested RecyclerView is driven by the shared
 * GuildBannerItemAdapter; each bind hands the row's list down to that item adapter.
 */
package com.live.honey.module.guild.adapter

import androidx.recyclerview.widget.RecyclerView

import com.live.honey.R
import com.live.honey.bean.guild.GuildBanner
import com.live.honey.view.SCLinearLayoutManager

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class GuildBannerAdapter(var mAdapter: GuildBannerItemAdapter) : BaseQuickAdapter<List<GuildBanner>, BaseViewHolder>(R.layout.xt_guild_item_recommend_module) {

    // The whole banner list is shown as a single row hosting a nested list
    override fun getItemCount(): Int {
        return if (data.size > 0) 1 else 0
    }

    override fun convert(holder: BaseViewHolder, item: List<GuildBanner>?) {

        holder.getView<RecyclerView>(R.id.rv_module)?.let {
            // The layout manager and adapter are reassigned on every bind, while the nested list
            // is only replaced when item is non-null.
            if (mContext != null) it.layoutManager = SCLinearLayoutManager(mContext)
            it.adapter = mAdapter
        }
        item?.let { mAdapter.setNewData(it) }
    }

}
