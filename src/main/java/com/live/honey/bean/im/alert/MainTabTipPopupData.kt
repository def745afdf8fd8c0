package com.live.honey.bean.im.alert

import com.live.honey.bean.im.ImBaseTypeData

/**
 * description：定制化消息数据
 */
data class MainTabTipPopupData(
    var popup: MainTabTipData? = null,
) : ImBaseTypeData()
