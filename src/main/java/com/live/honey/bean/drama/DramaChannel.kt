package com.live.honey.bean.drama

/**
 * 短剧频类
 */
data class DramaChannel(
    val channelId: String,
    val title: String,
)
