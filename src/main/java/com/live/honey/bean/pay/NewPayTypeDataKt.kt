/*
 * Named values 1 and 2 for NewPayTypeData.type: normal and special display.
 */
package com.live.honey.bean.pay

/**
 * 普通模式
 */
const val NEW_SHOW_TYPE_NORMAL = 1



const val NEW_SHOW_MODE_SPECIAL = 2
