/*
 * Holds an optional, mutable imgUrl string that defaults to null.
 */
package com.live.honey.bean.im.reddot

import com.live.honey.bean.im.ImBaseTypeData

data class ImNewMoment(
    var imgUrl: String? = null,
) : ImBaseTypeData()
