/*
 * Binding state for one account channel: whether to show it, whether it is bound, and the account
 * text.
 */
package com.live.honey.bean.bindaccount

data class BindAccount(
    val canShow: Boolean,
    val isBind: Boolean,
    val account: String
)
