/*
 * Two sets of integer codes: one for video presence (empty, playing) and one for play state
 * (default, stop, playing).
 */
package com.live.honey.live.bean

const val ROOM_VIDEO_STATUS_PLAYING = 2
const val ROOM_VIDEO_STATUS_EMPTY = 1

const val ROOM_VIDEO_PLAY_STATUS_DEFAULT = 0
const val ROOM_VIDEO_PLAY_STATUS_STOP = 1
const val ROOM_VIDEO_PLAY_STATUS_PLAYING = 2
