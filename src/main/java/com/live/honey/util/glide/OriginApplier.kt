/*
 * Builds the Glide option sets for loading images without extra processing, optionally with
 * rounded corners, a fixed size, placeholders or bitmap output. Each method fetches an
 * OptionsApplier from CachedApplier by a tag plus its numeric arguments. It configures that
 * applier only while isInitialized is false, then sets the flag and returns what
 * Options.applyOptions gives back. An applier that already carries the flag keeps its earlier
 * configuration.
 */
package com.live.honey.util.glide

import android.annotation.SuppressLint
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.live.honey.util.UIUtil

/**
 * Origin通用的请求参数
 */
@SuppressLint("CheckResult")
object OriginApplier {

    /**
     * Default radius 0 gives an empty transformation list, so the image is not rounded.
     */
    fun origin(radius: Int = 0, useCompatSizeMultiplier: Boolean = true): OptionsApplier =
        origin("applier.origin", radius, useCompatSizeMultiplier)

    fun originAsBitmap(useCompatSizeMultiplier: Boolean = true): OptionsApplier =
        originAsBitmap("applier.origin.asBitmap", useCompatSizeMultiplier)

    fun originAsBitmap(radius: Int, width: Int, height: Int): OptionsApplier =
        CachedApplier.applier("applier.origin.asBitmap", radius, width, height).also {
            // Example: radius 0, width 100, height 200 overrides the size to 100x200 and leaves
            // targetTransformations as it was; a width or height of 0 skips the override.
            it.takeIf { applier -> applier.isInitialized.not() }?.run {
                val hasRadius = radius > 0
                val hasSize = width > 0 && height > 0

                infraOptions.let { options ->
                    if (hasSize) {
                        options.override(width, height)
                    }

                    if (hasRadius) {
                        targetTransformations =
                            listOf(Transformation.transformRoundedCorner(radius))
                    }
                }
                applySizeMultiplierStrategy = true
                asBitmapApplier()
            }
        }.apply { isInitialized = true }.run { Options.applyOptions(this) }

    /** 展示带占位
     * */
    fun originWithHolder(): OptionsApplier =
        UIUtil.dpToPx(8).let { radius ->
            origin("applier.origin.withHolder", radius, true).apply {
                // Placeholder and error drawables are set on every call, outside the isInitialized
                // guard, after applyOptions has already run inside the private origin.
                infraOptions.let { options ->
                    options.placeholder(Options.placeholder(radius))
                    options.error(Options.error(radius))
                }
            }
        }

    private fun origin(
        tag: String,
        radius: Int,
        useCompatSizeMultiplier: Boolean,
    ): OptionsApplier = CachedApplier.applier(tag, radius).also { applier ->
        applier.takeIf { it.isInitialized.not() }?.apply {
            val hasRadius = radius > 0

            val transformations = ArrayList<BitmapTransformation>()
            if (hasRadius) {
                transformations.add(Transformation.transformRoundedCorner(radius))
            }
            // A fresh list is assigned even when empty, so radius 0 still replaces
            // targetTransformations.
            targetTransformations = transformations

            // When useCompatSizeMultiplier is false the flag is left as it is, not cleared.
            if (useCompatSizeMultiplier) {
                applySizeMultiplierStrategy = true
            }
        }
    }.apply { isInitialized = true }.run { Options.applyOptions(this) }

    private fun originAsBitmap(
        tag: String,
        useCompatSizeMultiplier: Boolean,
    ): OptionsApplier = CachedApplier.applier(tag).also { applier ->
        applier.takeIf { it.isInitialized.not() }?.run {
            if (useCompatSizeMultiplier) {
                applySizeMultiplierStrategy = true
            }
            asBitmapApplier()
        }
    }.apply { isInitialized = true }.run { Options.applyOptions(this) }
}
