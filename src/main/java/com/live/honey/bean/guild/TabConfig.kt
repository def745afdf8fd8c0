/*
 * Holds one nullable Boolean that defaults to false but can still be set to null.
 */
package com.live.honey.bean.guild

data class TabConfig(
    val isShowNewBoss: Boolean? = false
)
