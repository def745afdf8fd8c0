/*
 * Holds a mutable, nullable list of redDotId strings that has no default.
 */
package com.live.honey.bean.im.reddot

import com.live.honey.bean.im.ImBaseTypeData

data class ImEntranceMenu(
    var redDotId: MutableList<String>?
) : ImBaseTypeData()
