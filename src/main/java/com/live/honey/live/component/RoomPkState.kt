package com.live.honey.live.component

/**
 * pk模式
 */
@Retention(AnnotationRetention.SOURCE)
annotation class RoomPkState
