/*
 * Pairs a user with a nullable in-group flag and a selection flag.
 */
package com.live.honey.bean.group

import com.live.honey.bean.User

data class GroupFriendData constructor(
    var user: User? = null,
    var inGroup: Boolean? = false,
    var isSelected: Boolean = false,
)
