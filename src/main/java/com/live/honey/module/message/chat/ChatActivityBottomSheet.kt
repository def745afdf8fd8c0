/*
 * Builds the chat screen's action sheet and routes item picks by key to manageClickListener.
 * loadData lists report, then follow only while following is false, then block in a red colour
 * with an extra true flag. Picks arrive through the select listener set in onViewCreated, while
 * onClick only handles dismissal.
 */
package com.live.honey.module.message.chat

import android.os.Bundle
import android.view.View
import com.live.honey.R
import com.live.honey.bean.im.MenuData
import com.live.honey.module.me.dialog.OtherProfileManageBottomSheet
import com.live.honey.util.UIUtil
import com.live.honey.view.dialog.IBottomSheetItem
import com.live.honey.view.dialog.SimpleTextBottomSheetItem

class ChatActivityBottomSheet : OtherProfileManageBottomSheet() {

    override fun setMenuData(list: List<MenuData>?) {
        super.setMenuData(list)
    }

    override fun loadData() {
        val items = mutableListOf<IBottomSheetItem>()
        items.add(
            SimpleTextBottomSheetItem("report", UIUtil.getString(R.string.text_report), R.color.color_161822, 0)
        )
        if (!following) {
            items.add(
                SimpleTextBottomSheetItem("follow", UIUtil.getString(R.string.text_follow), R.color.color_161822, 0)
            )
        }
        items.add(
            SimpleTextBottomSheetItem(
                "block",
                UIUtil.getString(R.string.text_black_list),
                R.color.color_ff3b2f,
                0,
                true
            )
        )
        // The list order is fixed: report, optional follow, then block last.
        setItems(items)
    }

    override fun onClick(v: View) {
        // With no listener set, a click neither acts nor dismisses the sheet, except for the
        // cancel button, which always closes it.
        if (manageClickListener == null && v.id != R.id.cancelTv) return
        // This when has no branches, so every click that passes the guard simply reaches dismiss.
        when (v.id) {

        }
        dismiss()
    }

    override fun onViewCreated(view: View, saved: Bundle?) {
        super.onViewCreated(view, saved)
        // The keys matched here must equal those given in loadData; a null or unknown key does
        // nothing.
        setOnItemSelectListener { item, _ ->
            when (item?.key) {
                "report" -> {
                    manageClickListener?.onReportClick()
                }
                "follow" -> {
                    // following is checked again at pick time, so no follow callback is sent while
                    // following is true.
                    if (!following) {
                        manageClickListener?.onFollowClick()
                    }
                }
                "block" -> {
                    manageClickListener?.onBlockClick()
                }
            }
        }
    }

}
