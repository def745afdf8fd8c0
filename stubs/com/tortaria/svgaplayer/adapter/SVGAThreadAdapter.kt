// Stand-in for the SVGA player's thread hook (com.tortaria.svgaplayer.adapter, not in this checkout), implemented by
// the app's SVGAThreadAdapterImpl.
package com.tortaria.svgaplayer.adapter

interface SVGAThreadAdapter {
    fun executeTaskByTag(tag: Any, runnable: Runnable)

    fun cancelTaskByTag(tag: Any)
}
