package com.live.honey.bean.im.alert

import java.io.Serializable

/**
 *  版本更新
 */
data class AppVersionUpgradeData(
    var force: Boolean? = false,
    var upgradeAction: String? = null,
    var title: String? = null,
    var content: MutableList<String>? = null
) : Serializable
