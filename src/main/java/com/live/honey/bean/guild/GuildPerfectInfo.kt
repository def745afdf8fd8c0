/*
 * Title and description are required; only action may be null or omitted.
 */
package com.live.honey.bean.guild

data class GuildPerfectInfo(
    val action: String? = null,
    val title: String,      //标题
    val desc: String
)
