/*
 * Display settings for the greeting entrance; only icon lacks a default and must always be
 * supplied.
 */
package com.live.honey.bean.guild

data class AiGreetingEntranceSet(
    val isShow : Boolean = false, // 展示问候语
    val title : String? = null,
    val desc : String? = null,
    val crystal : Int = 0,
    val buttonText : String? =null,
    val action : String? = null,
    val icon : String
)
