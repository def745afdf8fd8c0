// Stand-in for the SVGA player's resource-download hook (com.tortaria.svgaplayer.adapter, not in this checkout),
// implemented by the app's SVGAResLoadAdapterImpl.
package com.tortaria.svgaplayer.adapter

import com.tortaria.svgaplayer.adaptercallback.SVGAResLoadCallBack

interface SVGAResLoadAdapter {
    fun loadSVGARes(maybeInCache: Boolean, url: String, callbackId: Int)

    fun addSvgaResLoadCallback(callBack: SVGAResLoadCallBack?): Int

    fun removeSvgaResLoadCallback(callbackId: Int)
}
