package com.live.honey.bean

/**
 * 动态图片墙
 */
data class MomentWall(
    var count: Int = 0,
    var imgList: List<String>? = null
)
