/*
 * Shows each AppData item as a row of the item_bind_index_app layout, with the app icon loaded
 * into app_iv and the app name set in app_name_tv.
 */
package com.live.honey.module.phone.adapter

import com.live.honey.R
import com.live.honey.bean.phone.AppData
import com.live.honey.util.glide.ImgLoadUtil
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class BindIndexAppAdapter :
    BaseQuickAdapter<AppData, BaseViewHolder>(R.layout.item_bind_index_app, null) {
    /**
     * Rows are reused, so both the icon and the name are set on every call, and no value from an
     * earlier item stays on the row.
     */
    override fun convert(helper: BaseViewHolder, item: AppData) {
        ImgLoadUtil.loadIntoViewNone(
            mContext,
            helper.getView(R.id.app_iv),
            item.appIcon
        )
        helper.setText(R.id.app_name_tv, item.appName)
    }
}
