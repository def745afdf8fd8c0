package com.live.honey.bean

/**
 * This is a compile-time constant that is inlined where used. Any other value, including an Int
 * default of 0, means normal follow data.
 */
const val TYPE_SPECIAL_FOLLOW_DATA = 1;//当前是特别关注的数据 否则是普通关注的数据
