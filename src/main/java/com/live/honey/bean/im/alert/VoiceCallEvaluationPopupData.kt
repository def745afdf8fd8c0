/*
 * Wraps an optional VoiceCallEvaluationData popup as an ImBaseTypeData, defaulting to null.
 */
package com.live.honey.bean.im.alert

import com.live.honey.bean.im.ImBaseTypeData

data class VoiceCallEvaluationPopupData(
    var popup: VoiceCallEvaluationData? = null
) : ImBaseTypeData()
