/*
 * Pairs an action type with whether crystals are shown for it.
 */
package com.live.honey.bean.guild

data class CrystalStatusData(
    val actionType: Int,
    val isShowCrystal: Boolean
)
