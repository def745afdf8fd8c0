/*
 * Binds rows that ignore their String item, forwarding publish-icon clicks to the adapter's
 * child-click listener and moving the header down by the constructor's top margin.
 */
package com.live.honey.module.feed.adapter

import android.view.View
import android.view.ViewGroup
import com.live.honey.R
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class SelfMomentPublishAdapter(@JvmField val topMargin: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.holder_self_moment_publish_item) {
    override fun convert(holder: BaseViewHolder, item: String?) {
        holder.addOnClickListener(R.id.publish_iv)
        holder.getView<View>(R.id.profile_moment_header_view)?.apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = topMargin
                layoutParams = it
            }
        }
    }

}
