/*
 * Mutable data class pairing a nullable action with a nullable title, compared by value.
 */
package com.live.honey.bean.im

data class MenuData(
    var action: String?,
    var title: String?,
)
