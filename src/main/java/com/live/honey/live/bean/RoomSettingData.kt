/*
 * Holds one settings row; constructRoomSettingData fills it field by field from a possibly null
 * Live.RoomSettingInfo.
 */
package com.live.honey.live.bean

import com.live.honey.live.proto.Live

data class RoomSettingData(
    var icon: String? = null,
    var title: String? = null,
    var action: String? = null,
    var actionType: String? = null,
    var showType :Int = 1
)

fun constructRoomSettingData(info: Live.RoomSettingInfo?): RoomSettingData{
    val data = RoomSettingData()
    data.icon = info?.icon
    data.title = info?.title
    data.action = info?.action
    data.actionType = info?.actionType
    /**
     * When info is null, the text fields stay null and showType falls back to 1, the same as the
     * class default.
     */
    data.showType = info?.showType ?: 1
    return data
}
