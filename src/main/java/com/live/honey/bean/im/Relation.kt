/*
 * Holds relationship flags that default to false or zero; only time can be reassigned after
 * construction.
 */
package com.live.honey.bean.im

data class Relation(
    val isFriend: Boolean = false,
    val isMatched: Boolean = false,
    val isFollow: Boolean = false,
    val relationShip: Int = 0,
    var time: Int = 0
)
