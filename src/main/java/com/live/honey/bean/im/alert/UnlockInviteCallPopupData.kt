/*
 * Wraps an optional UnlockInviteCallData, null by default, as an ImBaseTypeData subtype.
 */
package com.live.honey.bean.im.alert

import com.live.honey.bean.im.ImBaseTypeData

data class UnlockInviteCallPopupData(
    var popup: UnlockInviteCallData? = null
) : ImBaseTypeData()
