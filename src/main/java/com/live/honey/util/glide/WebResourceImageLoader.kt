/*
 * Fetches web resources as files through the disk cache or as a static bitmap, handing each
 * inherited ImageLoader call the matching WebResourceApplier options.
 */
package com.live.honey.util.glide

import android.graphics.Bitmap
import java.io.File
import kotlin.jvm.JvmStatic

object WebResourceImageLoader : ImageLoader() {

    @JvmStatic
    fun preloadCacheFile(model: Any?, extra: Any?): File? {
        return asFilePreload(model, extra, WebResourceApplier.preloadCacheFile())
    }

    @JvmStatic
    fun asCacheFile(model: Any?, extra: Any?): File? {
        return asFile(model, extra, WebResourceApplier.asCacheFile())
    }

    @JvmStatic
    fun staticResourceAsBitmap(model: Any?, extra: Any?) = run<Bitmap?> {
        var bitmap: Bitmap? = null
        // Returns null when the block run by asBitmapSafety does not complete the assignment.
        asBitmapSafety { bitmap = asBitmap(model, extra, WebResourceApplier.staticResource(asBitmap = true)) }
        bitmap
    }

    override fun name() = "ImageLoader.WebResource"

}
