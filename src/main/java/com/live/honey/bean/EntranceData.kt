package com.live.honey.bean

// 进场Bean数据
data class EntranceData(
    val bgUrl: String? = "",
    val icon: String? = "",
    val title: String? = "",
    val type: String? = "",
    val src: String? = ""
)
