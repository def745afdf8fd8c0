package com.live.honey.live.bean

//房间H5游戏信息
data class GameDetail(
    var gameId: String? = null,
    var whRadio: Float =0f,//宽高比
    var url: String? = null,//资源网址
    var backgroundUrl: String? = null, //背景图
    var title: String? = null,
)
