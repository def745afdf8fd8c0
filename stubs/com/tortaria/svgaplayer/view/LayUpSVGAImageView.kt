// Stand-in for the SVGA player's view that lays the movie against the top or bottom edge (com.tortaria.svgaplayer.view,
// not in this checkout); it keeps the chosen layout type and otherwise is the SVGAImageView stand-in.
package com.tortaria.svgaplayer.view

import android.content.Context
import android.util.AttributeSet

open class LayUpSVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SVGAImageView(context, attrs, defStyleAttr) {

    enum class LayoutType {
        ALIGN_PARENT_TOP,
        ALIGN_PARENT_BOTTOM
    }

    var layoutType: LayoutType = LayoutType.ALIGN_PARENT_TOP
}
