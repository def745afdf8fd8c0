/*
 * ImBaseTypeData data class carrying a nullable list of red-dot id strings.
 */
package com.live.honey.bean.im

data class ImEntranceMenu(var redDotId: List<String>?) : ImBaseTypeData()
