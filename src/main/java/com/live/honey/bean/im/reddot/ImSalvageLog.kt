/*
 * Holds an optional SalvageLogConfig as an ImBaseTypeData subtype, null unless supplied.
 */
package com.live.honey.bean.im.reddot

import com.live.honey.bean.im.ImBaseTypeData
import com.live.honey.logger.SalvageLogConfig

data class ImSalvageLog(
    var config: SalvageLogConfig? = null
) :
    ImBaseTypeData()
