/*
 * Builds the Glide option sets used to fetch web resources as cached files or as a static bitmap.
 * Each method looks up a shared applier from CachedApplier by a fixed key, configures it once
 * behind isInitialized and passes it through Options.applyOptions before returning it.
 */
package com.live.honey.util.glide

import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

object WebResourceApplier {

    fun asCacheFile(asBitmap: Boolean = false): OptionsApplier {
        return asCacheFile("applier.asFile.web.intercept", asBitmap).apply {
            // The cache-only flag is set on every call to the intercept variant, so a miss fails
            // instead of going to the network; the preload key keeps the default.
            infraOptions.onlyRetrieveFromCache(true)
        }
    }

    fun preloadCacheFile(asBitmap: Boolean = false): OptionsApplier {
        return asCacheFile("applier.asFile.web.preload", asBitmap)
    }

    fun staticResource(asBitmap: Boolean = false): OptionsApplier {
        return CachedApplier.applier("applier.WebResource.Static").also { applier ->
            // Configure the cached applier only once
            if (!applier.isInitialized) {
                applier.infraOptions.also {
                    it.priority(Priority.HIGH)
                    it.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    // AT_MOST with the 1200 by 6000 override keeps the decoded image no larger
                    // than that bound, and the loader may scale the size further by multiplier.
                    it.downsample(DownsampleStrategy.AT_MOST)
                    it.onlyRetrieveFromCache(true)
                    it.override(1200, 6000)
                }
                applier.applySizeMultiplierStrategy = true
            }
            // The flag is set outside the if, so later calls with this key skip the setup block.
            applier.isInitialized = true
        }.let { Options.applyOptions(it) }
    }

    private fun asCacheFile(applierKey: String, asBitmap: Boolean): OptionsApplier {
        return CachedApplier.applier(applierKey).also { applier ->
            if (!applier.isInitialized) {
                applier.infraOptions
            }
            applier.isInitialized = true
        }.let { Options.applyOptions(it) }
    }
}
