/*
 * Subtitle look: font color and size, background color, alpha and bottom offset.
 */
package com.live.honey.bean.drama

data class DramaSubtitleData(
    val fontColor: String?,
    val fontSize: Int,
    val bgColor: String?,
    val bgAlpha: Float,
    val bottomHigh: Float,
)
