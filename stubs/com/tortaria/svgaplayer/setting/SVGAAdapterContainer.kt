// Stand-in for the SVGA player's global settings (com.tortaria.svgaplayer.setting, not in this checkout): the size of
// the entity cache and whether SVGA requests are allowed now (the app turns them off while a list scrolls). The
// stand-in view downloads nothing, so the flag is only kept.
package com.tortaria.svgaplayer.setting

object SVGAAdapterContainer {
    var mMaxSize: Int = 20

    @Volatile
    private var requestAllow: Boolean = true

    fun setSVGARequestAllow(allow: Boolean) {
        requestAllow = allow
    }
}
