/*
 * Holds a phone-bind flag that defaults to false and an action string that defaults to null.
 */
package com.live.honey.bean.guild

data class Phone(
    val showPhoneBind: Boolean = false,
    val action: String? = null
)
