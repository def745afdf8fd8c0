/*
 * Tells whether the current user's id is on a fixed ignore list, gated by isEnabled, which returns
 * false, so isIgnoredUser returns false.
 */
package com.live.honey.util

import com.live.honey.account.SimpleUser

object ContactsUtils {

    fun isEnabled(): Boolean {
        return false
    }

    private val ignoredUserIds = arrayOf(
        "10000027",
        "10000356",
        "1624435079",

        "10000855",
        "10000880",

        "10038223",
    )

    fun isIgnoredUser(): Boolean {
        if (!isEnabled())
            return false
        return ignoredUserIds.contains(SimpleUser.getUid())
    }
}
