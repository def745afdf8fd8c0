/*
 * User, callId and bgUrl can be reassigned; the duration, closeness, match and greeting fields are
 * fixed at construction.
 */
package com.live.honey.bean.im.alert

import com.live.honey.bean.User

data class VoiceCallEvaluationData(
    var user: User? = null,
    var callId: String? = null,
    var bgUrl: String? = null,
    val callDuration: Long = 0,
    val relationShip: Int = 0,  //双方亲密度
    val isMatch: Boolean = false,  //是否匹配
    val greetMessageText: String? = null
)
