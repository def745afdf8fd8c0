/*
 * Room game launch settings: URL, source, banners, background color, partner and display options.
 */
package com.live.honey.live.bean

import com.live.honey.bean.BannerBean
import com.welvavik.core.api.base.BaseApiBean

/**
 * Banners default to an empty list rather than null.
 */
data class RoomGameUrlBean(
    var gameId: String? = null,
    var src: String? = null,
    val gameUrl: String? = null,
    val banners: List<BannerBean>? = arrayListOf(),
    val backgroundColor: String? = null,
    val partner: String? = null,
    val type: Int = 0,
    val hWRatio: Double = 1.0,
    val showBar: Boolean = false,
) : BaseApiBean()
