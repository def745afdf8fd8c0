package com.live.honey.bean

/**
 * 房间运营位数据
 * @param title 标题
 * @param bgUrl 背景图链接
 * @param action 点击跳转链接
 * @param userList 用户头像列表
 * @param src 用户头像来源
 */
data class RoomOperatorData(
    val title:String?=null,
    val bgUrl:String?=null,
    val action:String?=null,
    val userList:List<OperatorUser>?=null,
    val src:String?=null
)
