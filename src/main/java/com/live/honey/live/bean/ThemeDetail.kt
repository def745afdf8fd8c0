/*
 * Describes a theme's background image size, seat offset and image URLs, plus a mutable list of
 * seats that starts empty.
 */
package com.live.honey.live.bean

import androidx.annotation.Keep

@Keep
data class ThemeDetail(
    //背景图高度
    var imgBgHeight: Int = 0,
    //背景图宽度
    var imgBgWidth: Int = 0,
    //座位背景到img背景的距离
    var seatToImgBgTop: Int = 0,
    //座位背景高度
    var seatParentHeight: Int = 0,
    //背景图
    var backgroundUrl: String? = null,
    //背景图
    var backgroundSvgaUrl: String? = null,
    //默认座位背景
    var seatDefaultUrl: String? = null,

    //1张vip或1对情侣，2~4张备选
    var seats: MutableList<ThemeSeat> = arrayListOf()
)
