package com.live.honey.bean.im.alert

import com.live.honey.bean.im.ImBaseTypeData

/**
 *  活動彈窗
 */
data class ActivePopupData(
    var popup: ActiveData? = null
) : ImBaseTypeData()
