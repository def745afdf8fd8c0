/*
 * Lists the user's groups as rows with a cover, a name and an optional section title. It also
 * removes one group by id while keeping the section titles in place. The titles are stored on the
 * items, so removeGroupById moves the removed row's title onto the next row, refreshes that row
 * and then removes the target.
 */
package com.live.honey.module.group.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.live.honey.R
import com.live.honey.bean.group.GroupListData
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.text.BidiFormatter
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class GroupsAdapter : BaseQuickAdapter<GroupListData, BaseViewHolder>(R.layout.list_item_group) {

    override fun convert(holder: BaseViewHolder, item: GroupListData?) {
        val groupIcon = holder.getView<ImageView>(R.id.group_icon_iv)
        ImgLoadUtil.loadIntoView(mContext, groupIcon, item?.info?.cover, true)

        holder.setText(
                R.id.group_name_tv,
                BidiFormatter.wrapWithDefaultFormatter(item?.info?.name ?: "")
        )
        holder.setText(R.id.title_tv, item?.title)
        // The title view is visible only for a non-empty title and gone otherwise, so untitled
        // rows take no space.
        holder.setGone(R.id.title_tv, !TextUtils.isEmpty(item?.title))
    }

    fun removeGroupById(groupId: String) {
        val titleCreated = UIUtil.getString(R.string.text_group_list_title_created)
        val titleJoined = UIUtil.getString(R.string.text_group_list_title_joined)
        // data.size stands for not found; the loop stops at the first matching id, so only one row
        // is ever removed.
        var position = data.size
        for (index in 0 until data.size) {
            val group = data[index]
            if (TextUtils.equals(group?.info?.groupId, groupId)) {
                position = index
                break
            }
        }
        if (position < data.size) {
            // 移除带有“创建”title的群组时，若下一项不是“加入”分组的开头，则把“创建”的title移到下一项
            if (TextUtils.equals(titleCreated, data[position]?.title) &&
                    !TextUtils.equals(data.getOrNull(position + 1)?.title, titleJoined)) {
                // Example: removing A from [A(created), B, C(joined)] gives B the created title,
                // while removing A from [A(created), C(joined)] leaves C with its joined title.
                data.getOrNull(position + 1)?.title = titleCreated
            }
            // 移除带有“加入”title的群组时，把“加入”的title移到下一项
            if (TextUtils.equals(titleJoined, data[position]?.title)) {
                data.getOrNull(position + 1)?.title = titleJoined
            }
            // Runs before remove, so position + 1 still names the row that received the title.
            notifyItemChanged(position + 1)
            remove(position)
        }
    }
}
