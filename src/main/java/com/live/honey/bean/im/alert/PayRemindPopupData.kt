/*
 * Wraps a PayRemindData under popup and extends ImBaseTypeData.
 */
package com.live.honey.bean.im.alert

import com.live.honey.bean.im.ImBaseTypeData

data class PayRemindPopupData(
    var popup: PayRemindData? = null,
) : ImBaseTypeData()
