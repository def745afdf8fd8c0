/*
 * Holds an optional room show mode and seat detail, both null by default.
 */
package com.live.honey.live.bean

data class SeatLayoutData(
    val roomShowMode: RoomSettingShowMode? = null,
    val roomSeatDetail: RoomSettingSeatDetail? = null,
)
