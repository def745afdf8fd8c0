/*
 * Builds cached Glide option appliers for the gift panel, gift wall and effect wall. It follows
 * the same pattern as ActivityApplier: fetch by scene key from CachedApplier, configure only while
 * isInitialized is false, then pass through Options.applyOptions. All three override the load size
 * with thumbnailSizeNormal and enable the size multiplier strategy.
 */
package com.live.honey.util.glide

import com.bumptech.glide.Priority
import com.live.honey.util.UIUtil
import kotlin.jvm.JvmStatic

@Suppress("SpellCheckingInspection")
object EffectApplier {
    @JvmStatic
    fun giftPanel(): OptionsApplier {
        val options = Options
        // These keys carry no radius or size, so only the animation suffix from QualityLevel
        // changes the key.
        val applier = CachedApplier.applier("applier.effect.giftPanel")
        if (!applier.isInitialized) {
            applier.infraOptions
                .priority(Priority.HIGH)
                .apply(options.withMemoryCache())
                .apply(options.placeholderRectangleOptions())
                .override(options.thumbnailSizeNormal())
            applier.applySizeMultiplierStrategy = true
        }
        applier.isInitialized = true
        return options.applyOptions(applier)
    }

    @JvmStatic
    fun giftWall(): OptionsApplier {
        val options = Options
        val applier = CachedApplier.applier("applier.effect.giftWall")
        if (!applier.isInitialized) {
            applier.infraOptions
                .priority(Priority.LOW)
                .apply(options.placeholderAvatarOptions())
                .override(options.thumbnailSizeNormal())
            // Gift wall images are circle-cropped after loading.
            applier.targetTransformations = listOf(Transformation.transformCircleCrop())
            applier.applySizeMultiplierStrategy = true
        }
        applier.isInitialized = true
        return options.applyOptions(applier)
    }

    @JvmStatic
    fun effectWall(): OptionsApplier {
        val options = Options
        val applier = CachedApplier.applier("applier.effect.effectWall")
        if (!applier.isInitialized) {
            val cornerSize = UIUtil.dpToPx(8)
            // Effect wall sets only low priority and the thumbnail size, with no placeholder,
            // memory cache option or transformation.
            applier.infraOptions
                .priority(Priority.LOW)
                .override(options.thumbnailSizeNormal())
            applier.applySizeMultiplierStrategy = true
        }
        applier.isInitialized = true
        return options.applyOptions(applier)
    }
}
