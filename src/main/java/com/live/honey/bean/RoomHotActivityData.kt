package com.live.honey.bean

/**
 * 房间热门活动
 * @param cover 封面
 * @param action 跳转链接
 */
data class RoomHotActivityData(
    val cover:String?=null,
    val action:String?=null
)
