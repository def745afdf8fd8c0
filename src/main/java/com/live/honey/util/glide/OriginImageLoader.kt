/*
 * Loads unprocessed images through the base ImageLoader with option sets from OriginApplier: show
 * places an image into an ImageView, and asBitmap returns a Bitmap directly.
 */
package com.live.honey.util.glide

import android.graphics.Bitmap
import android.widget.ImageView

/**
 * 加载不做任何处理的原始图片
 */
object OriginImageLoader : ImageLoader() {

    override fun name() = "ImageLoader.Origin"

    /**
     * 展示图片
     */
    @JvmStatic
    @JvmOverloads
    fun origin(
        model: Any?, view: ImageView?,
        lifecycleOwner: Any?,
        radius: Int = 0,
    ) {
        // Through @JvmOverloads, Java callers get a version without radius, which passes 0 and so
        // applies no rounded corners.
        show(model, view, lifecycleOwner, OriginApplier.origin(radius))
    }

    /**
     * 展示带占位图
     */
    @JvmStatic
    fun originWithHolder(
        model: Any?, view: ImageView?, lifecycleOwner: Any?,
    ) {
        show(model, view, lifecycleOwner, OriginApplier.originWithHolder())
    }

    /**
     * 同步获取的图片
     */
    @JvmStatic
    fun originAsBitmap(
        model: Any?, lifecycleOwner: Any?,
    ): Bitmap? {
        // result stays null unless the block given to asBitmapSafety runs asBitmap and assigns it.
        var result: Bitmap? = null
        asBitmapSafety {
            result = asBitmap(
                model, lifecycleOwner, OriginApplier.originAsBitmap()
            )
        }
        return result
    }

    @JvmStatic
    fun originAsBitmap(
        model: Any?, lifecycleOwner: Any?,
        width: Int,
        height: Int,
    ): Bitmap? {
        var result: Bitmap? = null
        asBitmapSafety {
            // Radius 0 means no rounding; the size override applies only when width and height are
            // both positive.
            result = asBitmap(
                model, lifecycleOwner, OriginApplier.originAsBitmap(0, width, height)
            )
        }
        return result
    }
}
