package com.live.honey.bean.im.alert

import com.live.honey.bean.im.ImBaseTypeData

/**
 * @Description: 主播推荐卡片弹窗数据
 */
data class CardMatchPopupData(
    var popup: CardMatchData? = null
) : ImBaseTypeData()
