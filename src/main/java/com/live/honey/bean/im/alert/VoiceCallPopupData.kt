/*
 * Holds an optional VoiceCallData popup as an ImBaseTypeData subtype, null by default.
 */
package com.live.honey.bean.im.alert

import com.live.honey.bean.im.ImBaseTypeData

data class VoiceCallPopupData(
    var popup: VoiceCallData? = null
) : ImBaseTypeData()
