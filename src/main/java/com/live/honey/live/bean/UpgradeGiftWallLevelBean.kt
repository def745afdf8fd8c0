/*
 * Carries an optional result message and gift wall level, extending BaseApiBean.
 */
package com.live.honey.live.bean

import androidx.annotation.Keep
import com.welvavik.core.api.base.BaseApiBean

@Keep
data class UpgradeGiftWallLevelBean(
    val resultMsg: String? = null,
    val giftWallLevel: GiftWallLevel? = null
) : BaseApiBean()
