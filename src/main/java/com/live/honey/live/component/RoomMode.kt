package com.live.honey.live.component

/**
 * 房间模式 普通模式、游戏模式、视频模式、主题模式
 */
@Retention(AnnotationRetention.SOURCE)
annotation class RoomMode
