package com.live.honey.bean

import java.io.Serializable

/**
 * 动态点击动作实体类
 */
data class MomentLink(
    // 跳转入口
    val action: String? = null,
    // 点击后的标题
    val desc: String? = null,
    val activityId: String? = null
) : Serializable
