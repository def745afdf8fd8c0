package com.live.honey.bean.im.alert

/**
 * description：获取位置弹窗信息
 */
data class GetLocationData(
    var title: String? = null,
    var subTitle: String? = null,
    var buttonText: String? = null,
)
