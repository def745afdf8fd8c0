/*
 * Wraps an optional DramaEntranceData in an ImBaseTypeData subtype; omitting the argument leaves
 * it null.
 */
package com.live.honey.bean.im.reddot

import com.live.honey.bean.drama.DramaEntranceData
import com.live.honey.bean.im.ImBaseTypeData

data class ImRefreshDramaEntrance(
    var dramaEntrance: DramaEntranceData? = null,
) : ImBaseTypeData()
