/*
 * Wraps one optional TopUniversalData, null by default, as an ImBaseTypeData subtype.
 */
package com.live.honey.bean.im.alert

import com.live.honey.bean.im.ImBaseTypeData

data class TopUniversalPopupData(
    var popup: TopUniversalData? = null
) : ImBaseTypeData()
