/*
 * Two privilege values, nullable Ints that default to zero when omitted.
 */
package com.live.honey.bean

data class PrivilegeData(
    val imRecall: Int? = 0,
    val quietlyFollow: Int? = 0,
)
