/*
 * Holds a nullable text label paired with a nullable action string.
 */
package com.live.honey.bean.group

data class Button(
    var text: String?,
    var action: String?,
)
