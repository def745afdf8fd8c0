/*
 * Mutable data class of nullable user fields, all null until they are assigned.
 */
package com.live.honey.bean.im

data class StarImUser(
    var uid: String? = null,
    var avatar: String? = null,
    var name: String? = null,
    var bubble: String? = null
)
