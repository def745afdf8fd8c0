/*
 * Lists menu titles in bottom-list rows and reports taps on each row's root as child clicks.
 */
package com.live.honey.module.me.adapter

import com.live.honey.R
import com.live.honey.bean.im.MenuData

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class MenuAdapter :
    BaseQuickAdapter<MenuData, BaseViewHolder>(
        R.layout.dialog_bottom_list_item
    ) {

    override fun convert(holder: BaseViewHolder, item: MenuData?) {
        item?.run {
            holder.setText(R.id.tv_list_item, item.title)
        }
        // This is registered outside the null check, so the row stays clickable even when its item
        // is null.
        holder.addOnClickListener(R.id.list_item_root)
    }

}
