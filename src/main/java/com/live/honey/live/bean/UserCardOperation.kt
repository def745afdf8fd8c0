/*
 * Wraps nullable kick-out data, which has no default and must be passed.
 */
package com.live.honey.live.bean

import androidx.annotation.Keep

@Keep
data class UserCardOperation(
    val kickOut: KickOutData?,
)
