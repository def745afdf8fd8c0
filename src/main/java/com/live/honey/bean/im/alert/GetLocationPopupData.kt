package com.live.honey.bean.im.alert

import com.live.honey.bean.im.ImBaseTypeData

/**
 * description：获取位置弹窗信息
 */
data class GetLocationPopupData(
    var popup: GetLocationData? = null,
) : ImBaseTypeData()
