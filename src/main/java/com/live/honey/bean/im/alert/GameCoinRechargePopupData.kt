package com.live.honey.bean.im.alert

import com.live.honey.bean.im.ImBaseTypeData

/**
 * description：游戏币充值弹窗数据
 */
data class GameCoinRechargePopupData(
    var popup: GameCoinRechargeData? = null,
) : ImBaseTypeData()
