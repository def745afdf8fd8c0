/*
 * ImBaseTypeData data class carrying an optional image URL, which is null by default.
 */
package com.live.honey.bean.im

data class ImNewMoment(var imgUrl: String? = null) : ImBaseTypeData()
