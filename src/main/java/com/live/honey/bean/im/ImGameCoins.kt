/*
 * ImBaseTypeData data class holding a Double game-coin amount that defaults to 0.0.
 */
package com.live.honey.bean.im

data class ImGameCoins(var gameCoins: Double = 0.0) : ImBaseTypeData()
