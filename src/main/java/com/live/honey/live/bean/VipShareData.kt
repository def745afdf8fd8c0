/*
 * Holds an entry visibility flag defaulting to 2, plus optional info for shares by others.
 */
package com.live.honey.live.bean

import androidx.annotation.Keep

@Keep
data class VipShareData(
    /**
     * 是否展示入口
     */
    val visibleStatus: Int = 2,
    /**
     * 他人分享时的数据
     */
    val info: VipShareInfoData? = null,
)
