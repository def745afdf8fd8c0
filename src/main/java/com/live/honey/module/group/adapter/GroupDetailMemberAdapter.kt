/*
 * Binds a group's member grid, where each cell is a member avatar with name, an invite tile or a
 * remove tile. All cells use one layout and differ only by view type. convert picks the bind path
 * from holder.itemViewType. Each path sets the icon padding itself, because every type uses the
 * same view ids.
 */
package com.live.honey.module.group.adapter

import android.widget.ImageView
import com.live.honey.R
import com.live.honey.bean.group.GroupMemberData
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.text.BidiFormatter
import thirdpart.com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class GroupDetailMemberAdapter : BaseMultiItemQuickAdapter<GroupMemberData, BaseViewHolder>(null) {

    /**
     * 10 dp converted to pixels once, at construction, and used as the inset on all four sides of
     * the invite and remove icons.
     */
    private var iconPadding = UIUtil.dpToPx(10)

    init {
        // 0：成员，1：邀请，2：移除
        addItemType(0, R.layout.list_item_group_detail_member)
        addItemType(1, R.layout.list_item_group_detail_member)
        addItemType(2, R.layout.list_item_group_detail_member)
        // Type -404 gets the same layout, but convert has no branch for it, so its cells are
        // inflated and left unbound.
        addItemType(-404, R.layout.list_item_group_detail_member)
        setDefaultViewTypeLayout(R.layout.list_item_group_detail_member)
    }

    override fun convert(holder: BaseViewHolder, item: GroupMemberData?) {
        when (holder.itemViewType) {
            0 -> bindMemberItem(holder, item)
            1 -> bindInviteItem(holder)
            2 -> bindRemoveItem(holder)
            else -> {
            }
        }
    }

    private fun bindMemberItem(helper: BaseViewHolder, item: GroupMemberData?) {
        // A null item, or a member without a user, returns here, so nothing in the cell is
        // changed.
        val user = item?.user ?: return
        val userIcon = helper.getView<ImageView>(R.id.icon_iv)
        // Clears any inset an action tile set, so the avatar fills the icon view.
        userIcon.setPadding(0, 0, 0, 0)
        ImgLoadUtil.loadIntoView(mContext, userIcon, user.avatar, true)
        helper.setText(R.id.name_tv, BidiFormatter.wrapWithDefaultFormatter(user.name ?: ""))
    }

    private fun bindInviteItem(helper: BaseViewHolder) {
        val inviteIcon = helper.getView<ImageView>(R.id.icon_iv)
        val drawable = mContext?.resources?.getDrawable(R.drawable.bg_circle_f8f8f8, null)
        inviteIcon.background = drawable
        inviteIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
        inviteIcon.setImageResource(R.drawable.icon_16_pt_group_member_add)
        helper.setText(R.id.name_tv, UIUtil.getString(R.string.text_invite))
    }

    private fun bindRemoveItem(helper: BaseViewHolder) {
        val removeIcon = helper.getView<ImageView>(R.id.icon_iv)
        removeIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
        helper.setText(R.id.name_tv, UIUtil.getString(R.string.text_remove))
        removeIcon.setImageResource(R.drawable.icon_16_pt_group_member_remove)
        val drawable = mContext?.resources?.getDrawable(R.drawable.bg_circle_f8f8f8, null)
        removeIcon.background = drawable
    }

}
