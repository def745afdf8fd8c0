// Stand-in for the SVGA player's seat ripple view (com.tortaria.svgaplayer.view, not in this checkout): it keeps the
// ripple resource and, while a voice is heard, plays it once through the SVGAImageView stand-in.
package com.tortaria.svgaplayer.view

import android.content.Context
import android.util.AttributeSet

open class RippleSVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SVGAImageView(context, attrs, defStyleAttr) {

    private var resourceUrl: String? = null

    fun setResourceUrl(url: String?) {
        resourceUrl = url
    }

    fun startAnimation(seatNo: Int, volume: Float) {
        if (volume > 0 && !isAnimating) {
            startSVGAAnim(resourceUrl, 1)
        }
    }
}
