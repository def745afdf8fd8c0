/*
 * Carries a mutable integer superExposure, defaulting to 0, as an ImBaseTypeData subtype.
 */
package com.live.honey.bean.im.reddot

import com.live.honey.bean.im.ImBaseTypeData

data class ImSuperExposure(
    var superExposure: Int = 0
) :
    ImBaseTypeData()
