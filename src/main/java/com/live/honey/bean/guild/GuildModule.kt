/*
 * Plain data for one guild module entry; only redDotShow is mutable after construction.
 */
package com.live.honey.bean.guild

data class GuildModule(
    val bgUrl: String? = null,
    val icon: String? = "",
    val title: String? = "",
    val desc: String? = "", val action: String? = "", val src: String? = "",
    val id: String? = null, var redDotShow: Int = 0
)
