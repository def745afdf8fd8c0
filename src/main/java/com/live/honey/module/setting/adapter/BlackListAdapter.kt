/*
 * Binds each FriendBean row of the blacklist to a list item: the avatar, a bidi-wrapped user name,
 * and a follow button whose taps go to the adapter's child-click listener.
 */
package com.live.honey.module.setting.adapter

import com.elmelin.hiui.HJLOG
import com.live.honey.R
import com.live.honey.bean.FriendBean
import com.live.honey.util.glide.UserImageLoader
import com.live.honey.util.text.BidiFormatter
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class BlackListAdapter(layoutResId: Int, data: MutableList<FriendBean>?) : BaseQuickAdapter<FriendBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: FriendBean?) {
        // A null row is left unbound rather than being dereferenced.
        item ?: return
        UserImageLoader.avatar(mContext, holder.getView(R.id.avatar), item.user?.avatar)
        // A missing name becomes an empty string before wrapping, so the text view never gets
        // null.
        holder.setText(R.id.tv_user_name, BidiFormatter.wrapWithDefaultFormatter(item.user?.name.orEmpty()))
        HJLOG.instance.debug(TAG, "relationship = " + item.user?.relationship + " , item.sign = " + item.user?.name)
        holder.addOnClickListener(R.id.btn_follow)
    }

}
