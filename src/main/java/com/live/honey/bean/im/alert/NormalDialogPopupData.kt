/*
 * Wraps an optional NormalDialogData in the popup field of an ImBaseTypeData subtype.
 */
package com.live.honey.bean.im.alert

import com.live.honey.bean.im.ImBaseTypeData

data class NormalDialogPopupData(
    var popup: NormalDialogData? = null
) : ImBaseTypeData()
