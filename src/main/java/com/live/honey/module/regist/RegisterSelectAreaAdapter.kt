/*
 * Lists the area choices at registration and tracks at most one selection, both as a chatLang and
 * as a row index. setSelectId updates both and refreshes only the old and new rows with a
 * "refresh_selected" payload. The payload overload of convert then toggles just the select view,
 * while full binds set the text and the selection state together.
 */
package com.live.honey.module.regist

import android.text.TextUtils
import android.widget.RelativeLayout
import com.live.honey.R
import com.live.honey.bean.RegisterSelectAreaData
import com.live.honey.util.CommonUtil
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class RegisterSelectAreaAdapter : BaseQuickAdapter<RegisterSelectAreaData, BaseViewHolder>(
    R.layout.list_item_regist_select_area,
    null
) {

    private var selectedChatLang: String? = null
    /**
     * -1 means nothing is selected; full binds check this before comparing chatLang.
     */
    private var selectedIndex = -1


    /**
     * Linear scan that returns the first row whose chatLang matches, or -1 if there is none.
     */
    private fun getIndex(id: String?): Int {
        mData.forEachIndexed { index, registerSelectAreaData ->
            if (TextUtils.equals(registerSelectAreaData.chatLang, id)) {
                return index
            }
        }
        return -1
    }


    override fun convert(helper: BaseViewHolder?, item: RegisterSelectAreaData?) {
        helper?.setText(R.id.desc_tv, item?.desc)
        helper?.getView<RelativeLayout>(R.id.select_view)?.isSelected = selectedIndex != -1 && isSelected(item)
    }

    fun isSelected(item: RegisterSelectAreaData?) =
        TextUtils.equals(item?.chatLang, selectedChatLang)


    /**
     * An empty list, or a chatLang not in the list, leaves the selection unchanged.
     */
    fun setSelectId(chatLang: String?) {
        if (CommonUtil.isNullOrEmpty(mData)) {
            return
        }
        val index = getIndex(chatLang)
        if (index != -1) {
            if (selectedIndex != -1) {
                // Cleared before the old row is notified, so that rebinding it shows it as
                // unselected.
                selectedChatLang = ""
                notifyItemChanged(selectedIndex, "refresh_selected")
            }
            selectedChatLang = chatLang
            selectedIndex = index
            notifyItemChanged(selectedIndex, "refresh_selected")
        }
    }


    /**
     * Any payload other than "refresh_selected" falls back to a full bind of the row.
     */
    override fun convert(helper: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        for (any in payloads) {
            if (any == "refresh_selected") {
                val item = getItem(position)
                helper.getView<RelativeLayout>(R.id.select_view).isSelected = isSelected(item)
            } else {
                super.onBindViewHolder(helper, position)
            }
        }
    }
}
