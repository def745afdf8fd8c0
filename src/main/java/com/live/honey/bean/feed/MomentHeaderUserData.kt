/*
 * Mutable holder pairing a nullable User, which has no default, with optional labels, live-room
 * state and distance text.
 */
package com.live.honey.bean.feed

import com.live.honey.bean.User
import com.live.honey.bean.match.LiveRoom

data class MomentHeaderUserData(
    var user: User?,
    var labels: ArrayList<User.LabelsBean>? = null,
    var isLiving: Boolean = false,
    var live: LiveRoom? = null,
    var distance: String? = null
)
