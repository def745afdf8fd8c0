/*
 * Wraps one mutable, optional firstCharge that is null by default.
 */
package com.live.honey.bean.im.reddot

import com.live.honey.bean.FirstCharge
import com.live.honey.bean.im.ImBaseTypeData

data class ImFirstCharge(
    var firstCharge: FirstCharge? = null
) : ImBaseTypeData()
