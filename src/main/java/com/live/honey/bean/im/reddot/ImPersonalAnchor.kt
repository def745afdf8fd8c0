/*
 * Data class carrying an optional PersonalAnchor as an ImBaseTypeData subtype, null by default.
 */
package com.live.honey.bean.im.reddot

import com.live.honey.bean.PersonalAnchor
import com.live.honey.bean.im.ImBaseTypeData

data class ImPersonalAnchor(
    var personalAnchor: PersonalAnchor? = null
) :
    ImBaseTypeData()
