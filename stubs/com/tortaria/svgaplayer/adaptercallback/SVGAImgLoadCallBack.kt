// Stand-in for the SVGA player's image-load callback (com.tortaria.svgaplayer.adaptercallback, not in this checkout),
// implemented by the app's SVGAImgLoadAdapterImpl users.
package com.tortaria.svgaplayer.adaptercallback

import android.graphics.Bitmap

interface SVGAImgLoadCallBack {
    fun onImgLoadSuccess(bitmap: Bitmap)

    fun onImgLoadFail()
}
