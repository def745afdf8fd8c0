/*
 * Holds an optional, mutable remoteId string that defaults to null.
 */
package com.live.honey.bean.im.reddot

import com.live.honey.bean.im.ImBaseTypeData

data class ImGiftWallLevel(
    var remoteId: String? = null,
) : ImBaseTypeData()
