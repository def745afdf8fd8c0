/*
 * Carries the optional drama entrance block nested in DramaIndexData.
 */
package com.live.honey.bean.drama

data class DramaEntranceData(
    val icon: String?,
    val title: String?,
    val days: String?,
    val daysIcon: String?,
    val action: String?,
    val isShow :Boolean
)
