/*
 * Binds each EntranceData to an item_member_quick_entry row: bgUrl and icon load into two image
 * views and title fills the text.
 */
package com.live.honey.module.voice.list.view

import android.widget.ImageView
import com.live.honey.R
import com.live.honey.bean.EntranceData
import com.live.honey.util.glide.ImgLoadUtil
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 * Starts with null data; items arrive later through setNewData.
 */
class MemberQuickEntryAdapter :
    BaseQuickAdapter<EntranceData, BaseViewHolder>(R.layout.item_member_quick_entry, null) {
    /**
     * A null item leaves the recycled row showing its previous content.
     */
    override fun convert(helper: BaseViewHolder, item: EntranceData?) {
        item?.run {
            ImgLoadUtil.loadIntoViewNone(mContext, helper.getView<ImageView>(R.id.bg_iv), bgUrl)
            ImgLoadUtil.loadIntoViewNone(mContext, helper.getView<ImageView>(R.id.icon_iv), icon)
            helper.setText(R.id.title_tv, title)
        }
    }
}
