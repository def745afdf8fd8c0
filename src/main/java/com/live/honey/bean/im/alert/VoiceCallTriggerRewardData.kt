/*
 * All five fields are nullable strings defaulting to null, so no-argument construction works.
 */
package com.live.honey.bean.im.alert

data class VoiceCallTriggerRewardData(
    var callId: String? = null,
    var photo: String?=null,
    var buttonText: String?=null,
    var title: String?=null,
    var subTitle: String?=null
)
