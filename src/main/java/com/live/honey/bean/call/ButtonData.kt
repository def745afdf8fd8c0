/*
 * Call button model; enable is a var so it can be toggled after construction, while title and
 * action stay fixed.
 */
package com.live.honey.bean.call

data class ButtonData(
    var enable: Boolean,
    val title: String,
    val action: String
)
