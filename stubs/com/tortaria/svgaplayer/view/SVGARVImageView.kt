// Stand-in for the SVGA player's list-item view (com.tortaria.svgaplayer.view, not in this checkout); the app uses it
// like SVGAImageView, whose stand-in it is.
package com.tortaria.svgaplayer.view

import android.content.Context
import android.util.AttributeSet

open class SVGARVImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SVGAImageView(context, attrs, defStyleAttr)
