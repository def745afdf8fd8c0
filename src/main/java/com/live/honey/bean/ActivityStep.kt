/*
 * Holds the title, text, icon and styling for one step; missing strings default to empty, while
 * the icon size, text size and layout type default to zero.
 */
package com.live.honey.bean

data class ActivityStep(
        val title: String? = "",
        val icon: String? = "",
        val text: String? = "",
        val textColor: String? = "",
        val titleColor: String? = "",
        val iconWidth: Int = 0,
        val iconHeight: Int = 0,
        val textSize: Int = 0,
        val layoutType: Int = 0
)
