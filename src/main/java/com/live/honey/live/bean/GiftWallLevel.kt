/*
 * Describes one gift wall level as an API bean: its image and display size, hearts still needed,
 * status, help link and optional gifts.
 */
package com.live.honey.live.bean

import com.welvavik.core.api.base.BaseApiBean

/**
 * Only gift has a default, so it is null when the level has no gifts.
 */
data class GiftWallLevel(
        val nextLevel: Int,//下一级等级
        val levelImg: String,//等级图片地址
        val levelImgW: Int,//等级图片宽度
        val levelImgH: Int,//等级图片高度
        val levelRewardHeat: Int,//成为下一级还需要的爱心数量
        val status: Int,//获得状态
        val helpAction: String,//帮助文档跳转
        val  gift:List<GiftInfo>? = null//礼物数组
        ) : BaseApiBean()
