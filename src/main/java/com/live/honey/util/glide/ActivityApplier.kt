/*
 * Builds cached Glide option appliers for activity images: banner pager items, banner list items,
 * covers and entrance images. Each method fetches an OptionsApplier from CachedApplier by scene
 * key. It configures the applier's infraOptions, transformations and strategy flags only while
 * isInitialized is false. It then marks the applier initialized and passes it through
 * Options.applyOptions. Because the applier is cached, later calls with the same key reuse the
 * first configuration and skip the setup block.
 */
package com.live.honey.util.glide

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestOptions
import com.live.honey.util.UIUtil
import kotlin.jvm.JvmStatic

@Suppress("SpellCheckingInspection")
object ActivityApplier {
    @JvmStatic
    fun banner(): OptionsApplier {
        val options = Options
        val applier = CachedApplier.applier("applier.activity.banner.pager.item")
        if (!applier.isInitialized) {
            applier.infraOptions
                .priority(Priority.HIGH)
                .apply(options.withMemoryCache())
                .apply(options.placeholderHotImageOptions())
            applier.applySizeMultiplierStrategy = true
        }
        // Marked only after setup, so the block runs once per cached key until
        // CachedApplier.reset.
        applier.isInitialized = true
        return options.applyOptions(applier)
    }

    @JvmStatic
    fun bannerHeader(): OptionsApplier {
        val options = Options
        val applier = CachedApplier.applier("applier.activity.banner.list.item")
        if (!applier.isInitialized) {
            // The 8 dp corner size in pixels is shared by the placeholder, the error drawable and
            // the rounded-corner transform, so all three have matching corners.
            val cornerSize = UIUtil.dpToPx(8)
            applier.infraOptions
                .format(DecodeFormat.PREFER_RGB_565)
                .priority(Priority.LOW)
                .apply(options.withMemoryCache())
                .apply(RequestOptions().apply {
                    placeholder(options.placeholder(cornerSize))
                    error(options.error(cornerSize))
                })
            applier.targetTransformations = Transformation.run {
                listOf(
                    transformCenterCrop(),
                    transformRoundedCorner(cornerSize)
                )
            }
            applier.applySizeMultiplierStrategy = true
        }
        applier.isInitialized = true
        return options.applyOptions(applier)
    }

    @JvmStatic
    fun cover(radius: Int): OptionsApplier {
        val options = Options
        // radius is part of the cache key, so each positive radius gets its own applier, while 0
        // or a negative radius uses the key without a radius suffix.
        val applier = CachedApplier.applier("applier.activity.cover", radius)
        if (!applier.isInitialized) {
            val needsCornerCrop = radius > 0
            applier.infraOptions.apply(RequestOptions().apply {
                placeholder(options.placeholder(radius))
                error(options.error(radius))
            })
            // For radius 0 the list holds only center crop; for radius 12 it holds center crop
            // followed by a rounded corner of 12.
            applier.targetTransformations = mutableListOf<BitmapTransformation>().apply {
                add(Transformation.transformCenterCrop())
                if (needsCornerCrop) {
                    add(Transformation.transformRoundedCorner(radius))
                }
            }
            applier.applySizeMultiplierStrategy = true
        }
        applier.isInitialized = true
        return options.applyOptions(applier)
    }

    @JvmStatic
    fun entrance(): OptionsApplier {
        val options = Options
        val applier = CachedApplier.applier("applier.activity.entrance")
        if (!applier.isInitialized) {
            applier.applySizeMultiplierStrategy = true
            // Entrance is the only applier in this object that enables applyAnimationStrategy, and
            // it sets an empty transformation list.
            applier.applyAnimationStrategy = true
            applier.targetTransformations = mutableListOf()
        }
        applier.isInitialized = true
        return options.applyOptions(applier)
    }
}
