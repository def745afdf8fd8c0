package com.live.honey.live.bean

/**分享的参数*/
data class RoomExtShare(
    val url: String? =null,
    val img: String? =null,
    val title: String? =null,
)
