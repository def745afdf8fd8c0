package com.live.honey.live.bean

import java.io.Serializable

/**
 * 直播间点亮靓号弹出页配置
 * lightNumberImg：  靓号图片
 * lightNumber：     靓号
 */
data class LightNumberData(
    val lightNumber: String? = null,
    val lightNumberImg: String? = null,
    val lightNumberImgWh: Float
) : Serializable
