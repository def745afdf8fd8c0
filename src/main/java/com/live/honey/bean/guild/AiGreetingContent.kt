/*
 * Titled greeting content whose item list may be null rather than empty.
 */
package com.live.honey.bean.guild

data class AiGreetingContent (
    val title : String,
    val desc : String,
    val lists: List<AiContent>?,

    )
