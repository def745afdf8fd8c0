/*
 * Holds shared Glide request settings and hands them out, and adapts a caller's OptionsApplier to
 * the device quality level. Fixed RequestOptions, transitions and thumbnail pixel sizes are built
 * once, when the object is first touched, and returned by plain getters. Placeholder and error
 * drawables are built lazily and cached by type and radius. applyOptions reads the QualityLevel
 * configuration and, depending on the applier's strategy flags, writes animation, compression,
 * sizing and thumbnail choices into the applier's targetOptions and fields, then merges its
 * infraOptions. It returns the same applier object it was given.
 */
package com.live.honey.util.glide

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.SparseArray

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.NoTransition
import com.live.honey.R
import com.live.honey.perf.level.QualityLevel
import com.live.honey.util.ContactsUtils
import com.live.honey.util.UIUtil
import com.welvavik.core.app.AppContext

import java.util.Locale

object Options {
    /**
     * Caches both source data and transformed resources on disk and keeps memory caching on;
     * applyOptions merges it into every applier's targetOptions before anything else.
     */
    private val imageCacheOptions: RequestOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .skipMemoryCache(false)

    /**
     * DATA caches only the fetched source bytes on disk, not transformed results.
     */
    private val gifCacheOptions: RequestOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.DATA)

    private val withMemoryCacheOptions: RequestOptions = RequestOptions().skipMemoryCache(false)

    /**
     * The cross-fade lasts 500 milliseconds.
     */
    private val transitionCrossFade: DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade(500)
    private val transitionNothing: DrawableTransitionOptions = DrawableTransitionOptions.with(NoTransition.getFactory())

    /** Cache of generated placeholder drawables, keyed by the hash of "type.radius". */
    private val placeholderRectangles = SparseArray<Drawable>()

    /**
     * Every caller asking for the same type and radius gets a new drawable sharing one constant
     * state, so changing its color affects every view that uses it, while each call's drawable
     * keeps its own bounds.
     */
    private fun placeholderRectangle(type: String, radius: Int = 0): Drawable {
        // Example: type "error" with radius 8 is keyed by the hash of "error.8", so a radius of 0
        // and the default share one entry.
        val key = "$type.$radius".hashCode()
        var instance = placeholderRectangles[key]
        if (instance == null) {
            instance = GradientDrawable()
            val context = AppContext.context
            // The flag is read only when an entry is first built; a cached entry keeps the color
            // it was built with.
            val enabled = ContactsUtils.isEnabled()
            // Types other than "placeholder" and "error" get a drawable with no color set.
            when (type) {
                "placeholder" ->
                    instance.setColor(context.getColor(if (enabled) R.color.color_9cccff else R.color.color_f1f2f5))

                "error" ->
                    instance.setColor(context.getColor(if (enabled) R.color.color_f52a2a else R.color.color_f1f2f5))
            }
            // A zero or negative radius leaves square corners.
            if (radius > 0) {
                instance.cornerRadius = radius.toFloat()
            }
            placeholderRectangles.put(key, instance)
        }
        // Each call gets a fresh drawable from the cached one's constant state; the cached
        // instance itself is returned only when it has no constant state.
        return instance.constantState?.newDrawable() ?: instance
    }

    private val placeholderRectangle: RequestOptions = RequestOptions()
        .placeholder(R.drawable.bg_rectangle_feed_image)
        .error(R.drawable.bg_rectangle_feed_image)
        .fallback(R.drawable.bg_rectangle_feed_image)

    private val placeholderAvatar: RequestOptions = RequestOptions()
        .placeholder(R.drawable.bg_avatar)
        .error(R.drawable.bg_avatar)
        .fallback(R.drawable.bg_avatar)

    private val placeholderHotImage: RequestOptions = RequestOptions()
        .placeholder(R.drawable.bg_hot_image_placeholder)
        .error(R.drawable.bg_hot_image_placeholder)
        .fallback(R.drawable.bg_hot_image_placeholder)


    /**
     * Pixel sizes are converted from dp once, when Options is first initialized.
     */
    private val thumbnailSizeSmall: Int = UIUtil.dpToPx(30)
    private val thumbnailSizeNormal: Int = UIUtil.dpToPx(60)
    private val thumbnailSizeLarge: Int = UIUtil.dpToPx(90)

    private val emptyOptions = RequestOptions()

    /**
     * Shared by every applyOptions call that passes no applier, so its flags, signature and
     * targetOptions carry over between such calls.
     */
    private val defaultOptionsApplier = OptionsApplier()

    fun applyOptions(
        applier: OptionsApplier = defaultOptionsApplier
    ): OptionsApplier {
        val qualityLevel = QualityLevel.instance
        val configuration = qualityLevel.getConfiguration()

        applier.run {
            // Caching settings go in first, so the later steps and infraOptions can override them.
            targetOptions.apply(imageCacheOptions)

            // pmKeepAnimationStrategy forces animation on with "true" or off with "false"; any
            // other value defers to whether the quality level is fully enabled. The signature
            // records which way it went.
            if (applyAnimationStrategy) {
                when (pmKeepAnimationStrategy) {
                    "true" -> {
                        applierSignature = "withAnimation"
                    }
                    "false" -> {
                        targetOptions.dontAnimate()
                        applierSignature = "withOutAnimation"
                    }
                    else -> {
                        if (qualityLevel.isFullyEnabled()) {
                            applierSignature = "withAnimation"
                        } else {
                            targetOptions.dontAnimate()
                            applierSignature = "withOutAnimation"
                        }
                    }
                }
            } else {
                // Without the animation strategy, dontAnimate is never called and the signature
                // reads as animated.
                applierSignature = "withAnimation"
            }

            // Copies the caller's transformations so the applier's own list is left unchanged.
            val list: MutableList<BitmapTransformation> = mutableListOf()
            list.addAll(targetTransformations)
            if (applyCompressStrategy) {
                val imageQuality = configuration.imageQuality
                // Example: an imageQuality of 0.8 gives 80. The compression is inserted at index 0
                // so it runs before the caller's transformations.
                val quality = (100 * imageQuality).toInt()
                list.add(0, Transformation.transformQualityCompression(quality))
            }
            // The two flags are exclusive: when both are set, Glide's size multiplier is used;
            // otherwise a scale transformation is appended after all the others.
            if (applySizeMultiplierStrategy) {
                val multiplier = infraOptions.sizeMultiplier * configuration.imageSize
                // Rounds to two decimals through an English-locale string, so the decimal point is
                // always "." for toFloat. Example: 1.0 times 0.666 gives 0.67.
                val newMultiplier = String.format(Locale.ENGLISH, "%.2f", multiplier).toFloat()
                targetOptions.sizeMultiplier(newMultiplier)
            } else if (applyScaleStrategy) {
                val multiplier = infraOptions.sizeMultiplier * configuration.imageSize
                val newMultiplier = String.format(Locale.ENGLISH, "%.2f", multiplier).toFloat()
                list.add(Transformation.transformScaleCompression(newMultiplier))
            }
            // All gathered transformations are applied in a single call, in list order.
            targetOptions.transform(*list.toTypedArray())
            if (applyThumbnailStrategy) {
                val size = infraOptions.sizeMultiplier * configuration.thumbnailScale
                val newSize = String.format(Locale.ENGLISH, "%.2f", size).toFloat()
                // The rounded thumbnail scale is only stored on the applier; no thumbnail request
                // is attached here.
                thumbnail = newSize
            }
            // Merged last, so any field set in infraOptions takes precedence over what the steps
            // above wrote.
            targetOptions.apply(infraOptions)
        }
        return applier
    }

    fun emptyOptions(): RequestOptions {
        return emptyOptions
    }

    fun error(round: Int): Drawable {
        return placeholderRectangle("error", round)
    }

    fun gifCacheOptions(): RequestOptions {
        return gifCacheOptions
    }

    fun imageCacheOptions(): RequestOptions {
        return imageCacheOptions
    }

    fun placeholder(round: Int): Drawable {
        return placeholderRectangle("placeholder", round)
    }

    fun placeholderAvatarOptions(): RequestOptions {
        return placeholderAvatar
    }

    fun placeholderHotImageOptions(): RequestOptions {
        return placeholderHotImage
    }

    fun placeholderRectangleOptions(): RequestOptions {
        return placeholderRectangle
    }

    fun thumbnailSizeLarge(): Int {
        return thumbnailSizeLarge
    }

    fun thumbnailSizeNormal(): Int {
        return thumbnailSizeNormal
    }

    fun thumbnailSizeSmall(): Int {
        return thumbnailSizeSmall
    }

    fun transitionCrossFade(): DrawableTransitionOptions {
        return transitionCrossFade
    }

    fun transitionNothing(): DrawableTransitionOptions {
        return transitionNothing
    }

    fun withMemoryCache(): RequestOptions {
        return withMemoryCacheOptions
    }
}
