/*
 * An ImBaseTypeData where eventName is required and mutable, and value and currency are nullable
 * without defaults.
 */
package com.live.honey.bean.im.reddot

import com.live.honey.bean.im.ImBaseTypeData

data class FirebaseEvent(
    var eventName: String,
    val value: Double?,
    val currency: String?
) : ImBaseTypeData()
