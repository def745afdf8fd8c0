package com.live.honey.live.component

/**
 * 座位类型 单排 双排 三排
 */
@Retention(AnnotationRetention.SOURCE)
annotation class SeatType
