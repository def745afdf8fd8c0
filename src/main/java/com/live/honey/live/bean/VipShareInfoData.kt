/*
 * Holds a VIP share's background image, opener count defaulting to 0, jump action and a nullable
 * list of opener users.
 */
package com.live.honey.live.bean

import androidx.annotation.Keep
import com.live.honey.bean.User

@Keep
data class VipShareInfoData(
    /**
     * 背景图
     */
    val bgImg: String? = null,
    /**
     * 开通VIP人数
     */
    val shareUserCnt: Int = 0,
    /**
     * 跳转链接
     */
    val action: String? = null,
    /**
     * 开通VIP头像列表
     */
    val shareUsers: List<User>? = null
)
