/*
 * ImBaseTypeData data class wrapping an optional FirstRecharge, which is null by default.
 */
package com.live.honey.bean.im

import com.live.honey.bean.FirstRecharge

data class ImFirstCharge(var firstCharge: FirstRecharge? = null) : ImBaseTypeData()
