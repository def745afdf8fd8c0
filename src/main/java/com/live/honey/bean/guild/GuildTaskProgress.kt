package com.live.honey.bean.guild

/**
 * 公会进度值
 */
data class GuildTaskProgress(
        var currentValue: Long,
        val levelValue: Long)
