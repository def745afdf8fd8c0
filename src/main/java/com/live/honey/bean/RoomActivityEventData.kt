package com.live.honey.bean

/**
 * @param title 入口标题
 * @param link 链接
 * @param list 活动列表
 */
data class RoomActivityEventData(
    val title:String?=null,
    val link: LinkData?=null,
    val list:List<RoomHotActivityData>?=null
)
