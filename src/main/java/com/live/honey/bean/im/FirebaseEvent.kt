/*
 * ImBaseTypeData data class carrying an event name, an optional Double value and an optional
 * currency.
 */
package com.live.honey.bean.im

data class FirebaseEvent(
    var eventName: String,
    val value: Double?,
    val currency: String?
) : ImBaseTypeData()
