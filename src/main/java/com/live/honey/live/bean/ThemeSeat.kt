package com.live.honey.live.bean

import androidx.annotation.Keep

//一对情侣或一张vip
@Keep
data class ThemeSeat(
    //一对情侣：1，一张vip：2
    var sizeType: Int = 2,
    //座位背景图X
    var seatX: Float = 0f,
    //座位背景图Y
    var seatY: Float = 0f,
)
