/*
 * Shows one row per string and hands each string to the row's FollowingMomentEntranceView as its
 * avatar.
 */
package com.live.honey.module.feed.adapter

import com.live.honey.R
import com.live.honey.module.message.view.FollowingMomentEntranceView
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class FollowingMomentEntranceAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.holder_following_moment_entrance) {

    override fun convert(holder: BaseViewHolder, item: String?) {
        // Registers the entrance view as a child click target, so the adapter's item-child click
        // listener hears its taps.
        holder.addOnClickListener(R.id.following_moment_entrance_view)
        holder.getView<FollowingMomentEntranceView>(R.id.following_moment_entrance_view).bindAvatar(item)
    }
}
