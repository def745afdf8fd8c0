package com.live.honey.live.component

/**
 * 轮盘模式
 */
@Retention(AnnotationRetention.SOURCE)
annotation class RoomWheelState
