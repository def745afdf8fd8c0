/*
 * Immutable module entry: bgUrl defaults to null, other strings to empty, and type must be passed.
 */
package com.live.honey.bean.feed

data class MomentModuleData(
    //背景图
    val bgUrl: String? = null,
    val title: String? = "",
    val desc: String? = "",
    //跳转
    val action: String? = "",
    val src: String? = "",
    val type: Int?,
)
