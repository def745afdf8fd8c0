/*
 * Binds each MomentHeaderUserData to a ProfileMomentHeaderView, one row per entry.
 */
package com.live.honey.module.feed.adapter

import com.live.honey.R
import com.live.honey.bean.feed.MomentHeaderUserData
import com.live.honey.module.feed.view.ProfileMomentHeaderView
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class ProfileMomentHeaderAdapter :
    BaseQuickAdapter<MomentHeaderUserData, BaseViewHolder>(R.layout.holder_profile_moment_header_item) {

    override fun convert(holder: BaseViewHolder, data: MomentHeaderUserData?) {
        val moduleView = holder.getView<ProfileMomentHeaderView>(R.id.profile_moment_header_view)
        // A null item skips setData, so the recycled view keeps whatever it last showed.
        data?.let(moduleView::setData)

    }

}
