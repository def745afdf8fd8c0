/*
 * API response giving an optional default room title and optional background choices, both null by
 * default.
 */
package com.live.honey.live.bean

import com.welvavik.core.api.base.BaseApiBean

data class CreateRoomInitInfoBean(
    val defaultTitle: String? = null,//	默认房间名
    val backgroundList: List<BackgroundList.Background>? = null
) : BaseApiBean()
