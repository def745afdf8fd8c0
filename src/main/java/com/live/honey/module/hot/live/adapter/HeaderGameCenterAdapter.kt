/*
 * Binds game entries to header cells showing an icon and a name. A null item skips binding, so the
 * cell keeps whatever it showed before.
 */
package com.live.honey.module.hot.live.adapter

import com.live.honey.R
import com.live.honey.bean.GameListData
import com.live.honey.util.glide.ImgLoadUtil
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class HeaderGameCenterAdapter :
    BaseQuickAdapter<GameListData, BaseViewHolder>(R.layout.item_header_game_center, null) {

    override fun convert(holder: BaseViewHolder, data: GameListData?) {
        data?.let {
            ImgLoadUtil.loadIntoView(
                mContext,
                holder.getView(R.id.game_icon_iv),
                data.icon
            )
            holder.setText(R.id.game_name_tv, data.name)
        }
    }
}
