/*
 * Holds a mutable gameCoins Double that starts at 0.0 when omitted.
 */
package com.live.honey.bean.im.reddot

import com.live.honey.bean.im.ImBaseTypeData

data class ImGameCoins(
    var gameCoins: Double = 0.0
) : ImBaseTypeData()
