/*
 * Pairs an integer subType, default 0, with an optional User as an ImBaseTypeData subtype.
 */
package com.live.honey.bean.im.reddot

import com.live.honey.bean.User
import com.live.honey.bean.im.ImBaseTypeData

data class ImSayHi(
    var subType: Int = 0,
    var user: User? = null
) : ImBaseTypeData()
