/*
 * Entry points that show a model in an ImageView with the thumbnail options from ThumbnailApplier,
 * going through the inherited show call.
 */
package com.live.honey.util.glide

import android.widget.ImageView

object ThumbnailImageLoader : ImageLoader() {

    override fun name(): String {
        return "ImageLoader.Thumbnail"
    }

    @JvmStatic
    fun thumbnail(model: Any?, view: ImageView?, listener: Any?, cornerRadius: Int = 0, overrideWidth: Int, overrideHeight: Int) {
        show(model, view, listener, ThumbnailApplier.thumbnail(cornerRadius, overrideWidth, overrideHeight))
    }

    @JvmStatic
    fun thumbnailLarge(model: Any?, view: ImageView?, listener: Any?, cornerRadius: Int = 0) {
        show(model, view, listener, ThumbnailApplier.thumbnailLarge(cornerRadius))
    }

    @JvmStatic
    fun thumbnailNormal(model: Any?, view: ImageView?, listener: Any?, cornerRadius: Int = 0) {
        show(model, view, listener, ThumbnailApplier.thumbnailNormal(cornerRadius))
    }

    @JvmStatic
    fun thumbnailSmall(model: Any?, view: ImageView?, listener: Any?, cornerRadius: Int = 0) {
        show(model, view, listener, ThumbnailApplier.thumbnailSmall(cornerRadius))
    }
}
