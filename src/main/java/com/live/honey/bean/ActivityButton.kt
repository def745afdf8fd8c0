/*
 * Describes one button; missing strings default to empty and both type codes to zero.
 */
package com.live.honey.bean

data class ActivityButton(
        val actKey: String? = "",
        val text: String? = "",
        val buttonType: Int = 0,
        val actionType: Int = 0,
        val action: String? = "",
)
