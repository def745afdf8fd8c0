/*
 * Password binding state, with show and bound flags plus the password string.
 */
package com.live.honey.bean.bindaccount

data class Password(
    val canShow: Boolean,
    val isBind: Boolean,
    val password: String
)
