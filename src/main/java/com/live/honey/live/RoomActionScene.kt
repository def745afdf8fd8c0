package com.live.honey.live

/**
 * Scene of a room action in the reports (see LiveReport.reportClickRoomMusic).
 */
@Retention(AnnotationRetention.SOURCE)
annotation class RoomActionScene
