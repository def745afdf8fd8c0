/*
 * Groups per-item extras; it holds only a wallet entry, absent by default.
 */
package com.live.honey.bean

data class PersonalItemExtData(
    val wallet: PersonalItemExt? = null,
)
