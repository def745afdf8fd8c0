/*
 * Top-level constants naming the integer modes stored in IndexDataBean's callPageEntrance and
 * superExposure fields.
 */
package com.live.honey.bean

const val CALL_PAGE_ENTRANCE_TYPE_HIDE = 0
const val CALL_PAGE_ENTRANCE_TYPE_SHOW_LIST = 1
const val CALL_PAGE_ENTRANCE_TYPE_WAITING = 2

// 超级曝光
const val SUPER_EXPOSURE_TYPE_HIDE = 0
const val SUPER_EXPOSURE_TYPE_AVAILABLE = 1
const val SUPER_EXPOSURE_TYPE_UNAVAILABLE = 2
