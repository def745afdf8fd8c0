/*
 * Cash and crystal can be reassigned later; desc and both action strings cannot.
 */
package com.live.honey.bean.guild

data class GuildWallet(
    var cash: String? = null,
    var crystal: String? = null,
    val desc: String? = null,
    val crystalAction: String? = null,
    val cashAction: String? = null
)
