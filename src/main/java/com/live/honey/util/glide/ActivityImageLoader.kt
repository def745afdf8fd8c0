/*
 * Pairs each activity image slot with its ActivityApplier and hands the model, target and extra to
 * ImageLoader.show. Each call asks ActivityApplier again, so the cached applier for that key is
 * reused.
 */
package com.live.honey.util.glide

import android.widget.ImageView
import kotlin.jvm.JvmStatic

object ActivityImageLoader : ImageLoader() {
    override fun name(): String {
        return "ImageLoader.Activity"
    }

    @JvmStatic
    fun banner(model: Any?, target: ImageView?, extra: Any?) {
        show(model, target, extra, ActivityApplier.banner())
    }

    @JvmStatic
    fun bannerHeader(model: Any?, target: ImageView?, extra: Any?) {
        show(model, target, extra, ActivityApplier.bannerHeader())
    }

    @JvmStatic
    fun cover(model: Any?, target: ImageView?, extra: Any?) {
        // Radius 0 adds no rounded-corner transform and uses the cover key without a radius
        // suffix.
        cover(model, target, extra, 0/*needless radius*/)
    }

    @JvmStatic
    fun cover(model: Any?, target: ImageView?, extra: Any?, radius: Int) {
        show(model, target, extra, ActivityApplier.cover(radius))
    }

    @JvmStatic
    fun entrance(model: Any?, target: ImageView?, extra: Any?) {
        show(model, target, extra, ActivityApplier.entrance())
    }
}
