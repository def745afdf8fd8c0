// Stand-in for the SVGA player's resource-load callback (com.tortaria.svgaplayer.adaptercallback, not in this checkout):
// told the cached file path of a downloaded .svga, or that the download failed.
package com.tortaria.svgaplayer.adaptercallback

interface SVGAResLoadCallBack {
    fun onResLoadSuccess(path: String)

    fun onResLoadFail()
}
