/*
 * Binds online-user rows for a differ-based RecyclerView: each row loads an avatar and an avatar
 * border through AvatarProxy, using the object given to setContext. Items match by uid, and
 * content equality reuses that check, so a diff does not rebind a row whose uid is unchanged even
 * if its avatar, sex or border changed.
 */
package com.live.honey.live.component.onlineuser

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter4.BaseDifferAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.live.honey.R
import com.live.honey.live.bean.OnlineUserBean
import com.live.honey.module.voice.views.AvatarProxy

class OnlineUserAdapter constructor(
    @LayoutRes private val layoutId: Int
) : BaseDifferAdapter<OnlineUserBean, QuickViewHolder>(object : DiffUtil.ItemCallback<OnlineUserBean>() {
    override fun areItemsTheSame(oldItem: OnlineUserBean, newItem: OnlineUserBean): Boolean {
        return oldItem.uid == newItem.uid
    }

    override fun areContentsTheSame(oldItem: OnlineUserBean, newItem: OnlineUserBean): Boolean {
        return areItemsTheSame(oldItem, newItem)
    }
}) {
    // Passed as is to AvatarProxy; it stays null until setContext runs.
    private var mContext: Any? = null

    public fun setContext(context: Any?) {
        mContext = context
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(layoutId, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: OnlineUserBean?) {
        item ?: return
        val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
        AvatarProxy.setAvatarUrl(mContext, ivAvatar, item.avatar)
        // TextUtils.equals accepts null, so a null sex leaves the avatar unselected, as does any
        // value other than "M".
        ivAvatar.isSelected = TextUtils.equals(item.sex, "M");
        AvatarProxy.setAvatarBorder(mContext, holder.getView<ImageView>(R.id.iv_avatar_border), item.avatarBorder)
    }
}
