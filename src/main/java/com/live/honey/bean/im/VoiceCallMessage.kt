/*
 * Pairs an integer type, defaulting to zero, with an optional MessageBody that defaults to null.
 */
package com.live.honey.bean.im

data class VoiceCallMessage (
    var type: Int = 0,
    var call: MessageBody? = null
)
