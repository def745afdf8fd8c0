/*
 * Preloads the imageUrls list with the applier tagged for the initial screen, wrapped in
 * preloadSafety.
 */
package com.live.honey.util.glide

import com.live.honey.contact.imageUrls

/**
 * 加载需要预加载的图片列表
 */
object PreloadImageLoader : ImageLoader() {

    override fun name() = "ImageLoader.Preload"

    /**
     * 首页
     */
    fun preloadInitial() {
        preloadSafety {
            preload(imageUrls, CachedApplier.applier("applier.preload.initial"))
        }
    }


}
