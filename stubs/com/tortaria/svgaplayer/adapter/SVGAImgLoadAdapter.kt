// Stand-in for the SVGA player's image-load hook (com.tortaria.svgaplayer.adapter, not in this checkout), implemented
// by the app's SVGAImgLoadAdapterImpl.
package com.tortaria.svgaplayer.adapter

import android.content.Context
import com.tortaria.svgaplayer.adaptercallback.SVGAImgLoadCallBack

interface SVGAImgLoadAdapter {
    fun loadSVGAImg(context: Context, imgUrl: String, callBack: SVGAImgLoadCallBack)
}
