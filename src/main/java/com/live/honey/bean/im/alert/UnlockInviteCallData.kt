/*
 * Pairs an optional User with text; both default to null.
 */
package com.live.honey.bean.im.alert

import com.live.honey.bean.User

data class UnlockInviteCallData(
    var user: User? = null,
    var text: String? = null
)
