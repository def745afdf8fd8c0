/*
 * Binds guild module entries as an icon, a title and a red dot, and updates the red dots without
 * rebinding whole rows. clearRedDot and refreshRedDots first change redDotShow on the data. They
 * then post REFRESH_RED_DOT_STATUS, which the payload overload of convert turns into an
 * updateRedDot call.
 */
package com.live.honey.module.guild.adapter

import android.widget.ImageView
import com.live.honey.R
import com.live.honey.bean.guild.GuildModule
import com.live.honey.module.main.EntranceMenuRedManager
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.view.RedDotView
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 * Description: 公会模块适配器
 */
class GuildModuleItemAdapter :
    BaseQuickAdapter<GuildModule, BaseViewHolder>(R.layout.holder_guild_module_item) {

    override fun convert(holder: BaseViewHolder, item: GuildModule?) {

        val iconDrawableIv = holder.getView<ImageView>(R.id.icon_iv)
        ImgLoadUtil.loadIntoView(mContext, iconDrawableIv, item?.icon)
        holder.setText(R.id.title_tv, item?.title)

        updateRedDot(holder, item)
    }

    fun updateRedDot(holder: BaseViewHolder, item: GuildModule?) {
        // A null item or a null redDotShow is passed as 0.
        val showDot = item?.redDotShow ?: 0
        holder.getView<RedDotView>(R.id.red_dot_view).showDot(showDot)
    }

    /**
     * 忽略红点
     */
    fun clearRedDot(productId: String?) {
        // == on the ids means a null productId matches the first module whose id is also null;
        // with no match, index is -1 and nothing changes.
        val index = data.indexOfFirst { it.id == productId }
        if (index > -1 && data[index].redDotShow == 1) {
            data[index].redDotShow = 0
            refreshNotifyItemChanged(index, REFRESH_RED_DOT_STATUS)
        }
    }

    /**
     * 刷新红点
     */
    fun refreshRedDots() {
        // Every item is recomputed from EntranceMenuRedManager, and the whole range is notified,
        // including rows whose dot did not change.
        for (sc in data) {
            val hasRed = EntranceMenuRedManager.hasRedKey(sc.id)
            sc.redDotShow = if (hasRed) 1 else 0
        }
        notifyItemRangeChanged(0, itemCount, REFRESH_RED_DOT_STATUS)
    }

    override fun convert(holder: BaseViewHolder, position: Int, payloads: List<Any>) {
        // position is used directly as the data index here, with no header offset subtracted.
        val item = getItem(position)
        if (item != null) {
            for (payload in payloads) {
                when (payload) {
                    REFRESH_RED_DOT_STATUS -> {
                        updateRedDot(holder, item)
                    }
                    else -> {
                        super.onBindViewHolder(holder, position)
                    }
                }
            }
        }
    }

    companion object {
        const val REFRESH_RED_DOT_STATUS = "refresh_red_status"
    }
}
