package com.live.honey.module.hot

/**
 * 选择tab的Position
 */
data class PartySelectTabEventData(val position: Int)
