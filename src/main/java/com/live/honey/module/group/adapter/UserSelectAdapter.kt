/*
 * Shows friends to pick for a group, each with a select mark, and shows friends already in the
 * group as disabled. Selection is stored in each item's isSelected. toggleSelect flips it and
 * posts REFRESH_PAYLOAD, which the payload convert handles by updating only the select icon
 * instead of rebinding the row.
 */
package com.live.honey.module.group.adapter

import android.view.View
import android.widget.ImageView
import com.live.honey.R
import com.live.honey.bean.group.GroupFriendData
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.text.BidiFormatter
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class UserSelectAdapter : BaseQuickAdapter<GroupFriendData, BaseViewHolder>(R.layout.list_item_user_select) {

    companion object {
        const val REFRESH_PAYLOAD = "refresh_select_status"
    }

    override fun convert(holder: BaseViewHolder, item: GroupFriendData?) {
        // 如果当前知己为空，则跳过刷新
        if (item == null || item.user == null) {
            // Returning early also skips registering the click on item_view.
            return
        }

        // 给整个itemView添加点击事件
        holder.addOnClickListener(R.id.item_view)
        // 更新头像
        val avatarIv = holder.getView<ImageView>(R.id.avatar)
        AvatarProxy.setAvatarUrl(mContext, avatarIv, item.user?.avatar)

        // 更新用户名
        holder.setText(R.id.user_name_tv, BidiFormatter.wrapWithDefaultFormatter(item.user?.name ?: ""))

        // 更新选择状态
        val itemView = holder.getView<View>(R.id.item_view)
        // 如果选项已经是群成员，则禁止点击事件，并更新状态为不可选
        if (item.inGroup == true) {
            // Existing members are neither clickable nor enabled and always show the fixed icon;
            // their isSelected is not applied.
            itemView.isClickable = false
            itemView.isEnabled = false
            holder.setImageResource(R.id.select_iv, R.drawable.icon_24_pt_select_enable)
        } else {
            // Set back explicitly because a recycled view may come from a member row.
            itemView.isClickable = true
            itemView.isEnabled = true
            holder.setImageResource(R.id.select_iv, R.drawable.bg_kick_out_selector)
            // 刷新选择状态
            updateSelectState(holder, item)
        }

    }

    private fun updateSelectState(helper: BaseViewHolder, item: GroupFriendData?) {
        helper.setSelected(R.id.select_iv, item?.isSelected == true)
    }

    fun toggleSelect(pos: Int) {
        // 切换选中状态并刷新UI
        data[pos].isSelected = !data[pos].isSelected
        notifyItemChanged(pos, REFRESH_PAYLOAD)
    }

    override fun convert(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        for (payload in payloads) {
            // Any other payload falls back to a full bind; an empty payload list binds nothing
            // here.
            if (payload == REFRESH_PAYLOAD) {
                updateSelectState(holder, data[position])
            } else {
                super.onBindViewHolder(holder, position)
            }
        }
    }

}
