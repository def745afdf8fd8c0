package com.live.honey.bean

/**
 * Describe: 排行榜额外配置
 */
data class RankExtraConfig(
    val roomGift: RankExtraConfigData? = null,
    val wealth: RankExtraConfigData? = null,
    val popular: RankExtraConfigData? = null,
    val country: RankExtraConfigData? = null,
    val newUser: RankExtraConfigData? = null,
)
