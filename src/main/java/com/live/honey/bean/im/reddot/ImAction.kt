/*
 * An ImBaseTypeData holding one optional action string, which is null when not supplied.
 */
package com.live.honey.bean.im.reddot

import com.live.honey.bean.im.ImBaseTypeData

data class ImAction(
    var action: String? = null
) : ImBaseTypeData()
