/*
 * Binds each guild banner to an image view, loading its cover through ImgLoadUtil with 8 dp
 * converted to pixels as the extra argument; a null banner passes a null cover.
 */
package com.live.honey.module.guild.adapter

import android.widget.ImageView

import com.live.honey.R
import com.live.honey.bean.guild.GuildBanner
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class GuildBannerItemAdapter : BaseQuickAdapter<GuildBanner, BaseViewHolder>(R.layout.xt_guild_item_recommend_module_item) {

    override fun convert(holder: BaseViewHolder, item: GuildBanner?) {
        ImgLoadUtil.loadIntoView(mObject, holder.getView<ImageView>(R.id.riv_content), item?.cover, UIUtil.dp2px(8))
    }

}
