/*
 * Shows rows whose item is a whole list of MomentModuleData, passing each list, null included, to
 * a single MomentModuleView.
 */
package com.live.honey.module.feed.adapter

import com.live.honey.R
import com.live.honey.bean.feed.MomentModuleData
import com.live.honey.module.feed.view.MomentModuleView
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class MomentModuleAdapter :
    BaseQuickAdapter<List<MomentModuleData>, BaseViewHolder>(R.layout.holder_moment_module_view) {

    override fun convert(holder: BaseViewHolder, item: List<MomentModuleData>?) {
        holder.getView<MomentModuleView>(R.id.moment_module_view).setData(item)
    }
}
