/*
 * Holds a module's text, avatars, tips, action and drama posters; only type has no default, so
 * callers must pass it.
 */
package com.live.honey.bean

data class ModuleData(
    val bgUrl: String? = "",
    val title: String? = "",
    val desc: String? = "",
    val avatars: List<String?>? = null,
    var type: Int,
    var tag: String? = "",
    var tips: List<String?>? = null,
    val action: String? = "",//跳转内容
    val reportScene: String? = "",
    val dramaPosters: List<DramaPoster>? = null,
)
