/*
 * Wraps a RoomJoinData under popup and extends ImBaseTypeData.
 */
package com.live.honey.bean.im.alert

import com.live.honey.bean.im.ImBaseTypeData

data class RoomJoinPopupData(
    var popup: RoomJoinData? = null,
) : ImBaseTypeData()
