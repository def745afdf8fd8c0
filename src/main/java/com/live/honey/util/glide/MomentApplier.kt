/*
 * Supplies cached OptionsApplier presets for moment feed images. Each preset fetches a cached
 * applier by key and configures its Glide options only while isInitialized is false. It then marks
 * the applier initialised and passes it through Options.applyOptions. All three presets prefer
 * RGB_565 decoding, use placeholder and error drawables sized to the corner radius, and add
 * centre-crop plus rounded-corner target transformations with the size multiplier strategy on.
 * They differ only in corner radius, memory caching and size override.
 */
package com.live.honey.util.glide

import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.live.honey.util.UIUtil

object MomentApplier {

    @JvmStatic
    fun feedList(): OptionsApplier {
        val applier = CachedApplier.applier("applier.moment.feedList")
        // 仅首次使用时配置缓存的 applier
        applier.takeIf { !it.isInitialized }?.let {
            // The same 6dp value in pixels sizes the placeholder, the error drawable and the
            // rounded-corner radius, so all three match.
            val p = UIUtil.dpToPx(6)
            // Prefers RGB_565, which uses 2 bytes per pixel instead of the 4 used by ARGB_8888.
            val options: RequestOptions = it.infraOptions.format(DecodeFormat.PREFER_RGB_565)
                .apply(Options.withMemoryCache())

            options.apply(
                RequestOptions().apply {
                    placeholder(Options.placeholder(p))
                    error(Options.error(p))
                }
            )
            // 居中裁剪与圆角交由 targetTransformations 处理
            it.targetTransformations = listOf(
                Transformation.transformCenterCrop(),
                Transformation.transformRoundedCorner(p)
            )
            it.applySizeMultiplierStrategy = true
        }
        // The flag is set after the block on every call, so later calls reuse the configured
        // applier unchanged.
        applier.isInitialized = true
        return Options.applyOptions(applier)
    }

    @JvmStatic
    fun feedWall(): OptionsApplier {
        val applier = CachedApplier.applier("applier.moment.feedWall")
        // 仅首次使用时配置缓存的 applier
        applier.takeIf { !it.isInitialized }?.let {
            val p = UIUtil.dpToPx(6)
            val options: RequestOptions = it.infraOptions.format(DecodeFormat.PREFER_RGB_565)
                .apply(Options.withMemoryCache())

            // Unlike feedList, this preset overrides the request to the normal thumbnail size.
            options.apply(
                RequestOptions().apply {
                    placeholder(Options.placeholder(p))
                    error(Options.error(p))
                }
            ).override(Options.thumbnailSizeNormal())
            // 居中裁剪与圆角交由 targetTransformations 处理
            it.targetTransformations = listOf(
                Transformation.transformCenterCrop(),
                Transformation.transformRoundedCorner(p)
            )
            it.applySizeMultiplierStrategy = true
        }
        applier.isInitialized = true
        return Options.applyOptions(applier)
    }

    @JvmStatic
    fun feedThumbnail(): OptionsApplier {
        val applier = CachedApplier.applier("applier.moment.feedThumbnail")
        // 仅首次使用时配置缓存的 applier
        applier.takeIf { !it.isInitialized }?.let {
            val p = UIUtil.dpToPx(4)
            // Uses a 4dp radius and, unlike the other two presets, adds no memory-cache option.
            val options: RequestOptions = it.infraOptions.format(DecodeFormat.PREFER_RGB_565)

            options.apply(
                RequestOptions().apply {
                    placeholder(Options.placeholder(p))
                    error(Options.error(p))
                }
            ).override(Options.thumbnailSizeNormal())
            it.targetTransformations = listOf(
                Transformation.transformCenterCrop(),
                Transformation.transformRoundedCorner(p)
            )
            it.applySizeMultiplierStrategy = true
        }
        applier.isInitialized = true
        return Options.applyOptions(applier)
    }
}
