/*
 * Binds each User to a FollowingMomentHeaderView, one row per user.
 */
package com.live.honey.module.feed.adapter

import com.live.honey.R
import com.live.honey.bean.User
import com.live.honey.module.feed.view.FollowingMomentHeaderView
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class FollowingMomentHeaderAdapter :
    BaseQuickAdapter<User, BaseViewHolder>(R.layout.holder_following_moment_header_item) {

    override fun convert(holder: BaseViewHolder, item: User?) {
        val view = holder.getView<FollowingMomentHeaderView>(R.id.following_moment_header_view)
        // A null item skips setData, so a recycled holder keeps showing whatever user it was last
        // bound to.
        item?.let(view::setData)
    }
}
