/*
 * Wraps an optional MatchVoiceCallData in the popup field of an ImBaseTypeData subtype.
 */
package com.live.honey.bean.im.alert

import com.live.honey.bean.im.ImBaseTypeData

data class MatchVoiceCallPopupData(
    var popup: MatchVoiceCallData? = null
) : ImBaseTypeData()
