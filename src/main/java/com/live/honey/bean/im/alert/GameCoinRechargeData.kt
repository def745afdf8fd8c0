package com.live.honey.bean.im.alert

/**
 * description：游戏币充值弹窗数据
 */
data class GameCoinRechargeData(
    var title: String? = null,
    var subTitle: String? = null,
    var photo: String? = null,
    var buttonText: String? = null,
)
