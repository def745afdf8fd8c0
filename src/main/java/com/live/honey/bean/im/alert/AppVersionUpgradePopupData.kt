package com.live.honey.bean.im.alert

import com.live.honey.bean.im.ImBaseTypeData

/**
 *  版本更新彈窗
 */
data class AppVersionUpgradePopupData(
    var popup: AppVersionUpgradeData? = null
) : ImBaseTypeData()
