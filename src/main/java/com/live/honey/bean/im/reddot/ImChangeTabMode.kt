/*
 * An ImBaseTypeData carrying an optional integer tabMode, which is null when not supplied.
 */
package com.live.honey.bean.im.reddot

import com.live.honey.bean.im.ImBaseTypeData

data class ImChangeTabMode
    (

    var tabMode: Int? = null
) : ImBaseTypeData()
