/*
 * ImBaseTypeData data class holding an integer superExposure value that defaults to 0.
 */
package com.live.honey.bean.im

data class ImSuperExposure(var superExposure: Int = 0) : ImBaseTypeData()
