/*
 * Builds Glide option sets for room screens: backgrounds, covers, previews, game images, seats and
 * emoticons. Each method fetches an OptionsApplier from CachedApplier by a tag and its numeric
 * arguments. It configures the applier only while isInitialized is false, sets the flag, and
 * returns the result of Options.applyOptions. A size override is added only when width and height
 * are both positive, and rounded corners only for a positive radius. @SuppressLint("CheckResult")
 * covers the builder calls on infraOptions whose return values are discarded.
 */
package com.live.honey.util.glide

import android.annotation.SuppressLint
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestOptions

import kotlin.jvm.JvmStatic

/**
 * Room相关的请求参数
 */
@SuppressLint("CheckResult")
object RoomApplier {

    /** 房间背景 */
    @JvmStatic
    fun background(): OptionsApplier =
        CachedApplier.applier("applier.room.background").also {
            // Low priority lets other Glide requests run ahead of room backgrounds; no
            // transformations are set here.
            it.takeIf { applier -> applier.isInitialized.not() }?.run {
                infraOptions.priority(Priority.LOW)
                applySizeMultiplierStrategy = true
            }
        }.apply { isInitialized = true }.run { Options.applyOptions(this) }

    /**
     * Options are merged in this order: high priority, the shared memory-cache options, then
     * placeholder and error drawables sized by the same radius as the image corners.
     */
    @JvmStatic
    fun cover(radius: Int, width: Int, height: Int): OptionsApplier =
        CachedApplier.applier("applier.room.cover", radius, width, height).also {
            it.takeIf { applier -> applier.isInitialized.not() }?.run {
                val hasRadius = radius > 0
                val hasSize = width > 0 && height > 0

                infraOptions.run {

                    priority(Priority.HIGH)
                    apply(Options.withMemoryCache())
                    apply(RequestOptions().also { requestOptions ->
                        requestOptions.placeholder(Options.placeholder(radius))
                        requestOptions.error(Options.error(radius))
                    })
                    if (hasSize) {
                        override(width, height)
                    }
                }

                // Center crop runs before rounding, so the corners are cut on the already cropped
                // image. Example: radius 12 at 80x80 gives center crop plus radius-12 corners at
                // 80x80, while radius 0 gives center crop alone.
                val transformations = ArrayList<BitmapTransformation>()
                transformations.add(Transformation.transformCenterCrop())
                if (hasRadius) {
                    transformations.add(Transformation.transformRoundedCorner(radius))
                }
                targetTransformations = transformations
                applySizeMultiplierStrategy = true
            }
        }.apply { isInitialized = true }.run { Options.applyOptions(this) }

    /**
     * Same as cover but with no priority, placeholder or error drawable, and it uses its own tag.
     */
    @JvmStatic
    fun coverFrame(radius: Int, width: Int, height: Int): OptionsApplier =
        CachedApplier.applier("applier.room.coverFrame", radius, width, height).also {
            it.takeIf { applier -> applier.isInitialized.not() }?.run {
                val hasRadius = radius > 0
                val hasSize = width > 0 && height > 0

                infraOptions.run {
                    apply(Options.withMemoryCache())
                    if (hasSize) {
                        override(width, height)
                    }
                }

                val transformations = ArrayList<BitmapTransformation>()
                transformations.add(Transformation.transformCenterCrop())
                if (hasRadius) {
                    transformations.add(Transformation.transformRoundedCorner(radius))
                }
                targetTransformations = transformations
                applySizeMultiplierStrategy = true
            }
        }.apply { isInitialized = true }.run { Options.applyOptions(this) }

    /**
     * 预览
     * */
    @JvmStatic
    fun design(radius: Int, width: Int, height: Int): OptionsApplier =
        CachedApplier.applier("applier.room.background.design.size", radius, width, height).also {
            // Radius, width and height go to CachedApplier with the tag. Placeholder and error are
            // set here, but there is no priority and no memory-cache option.
            it.takeIf { applier -> applier.isInitialized.not() }?.run {
                val hasRadius = radius > 0
                val hasSize = width > 0 && height > 0

                infraOptions.also { options ->
                    options.apply(RequestOptions().also { requestOptions ->
                        requestOptions.placeholder(Options.placeholder(radius))
                        requestOptions.error(Options.error(radius))
                    })
                    if (hasSize) {
                        options.override(width, height)
                    }
                }

                val transformations = ArrayList<BitmapTransformation>()
                transformations.add(Transformation.transformCenterCrop())
                if (hasRadius) {
                    transformations.add(Transformation.transformRoundedCorner(radius))
                }
                targetTransformations = transformations
                applySizeMultiplierStrategy = true
            }
        }.apply { isInitialized = true }.run { Options.applyOptions(this) }

    /**
     * 游戏封面
     */
    @JvmStatic
    fun gameCover(
        radius: Int,
    ): OptionsApplier =
        CachedApplier.applier("applier.room.game.cover.radius", radius).also {
            // Unlike cover there is no size override and no memory-cache option; high priority and
            // the placeholder and error drawables are kept.
            it.takeIf { applier -> applier.isInitialized.not() }?.run {
                val hasRadius = radius > 0
                infraOptions.also { options ->
                    options.priority(Priority.HIGH)
                    options.apply(RequestOptions().also { requestOptions ->
                        requestOptions.placeholder(Options.placeholder(radius))
                        requestOptions.error(Options.error(radius))
                    })
                }

                val transformations = ArrayList<BitmapTransformation>()
                transformations.add(Transformation.transformCenterCrop())
                if (hasRadius) {
                    transformations.add(Transformation.transformRoundedCorner(radius))
                }
                targetTransformations = transformations
                applySizeMultiplierStrategy = true
            }
        }.apply { isInitialized = true }.run { Options.applyOptions(this) }

    /**
     * 游戏榜单
     */
    @JvmStatic
    fun gameLabel(
        radius: Int,
    ): OptionsApplier =
        CachedApplier.applier("applier.room.game.label", radius).also {
            // The only method here that turns on applyAnimationStrategy. It adds no center crop
            // and leaves infraOptions alone, so radius 0 leaves an empty transformation list.
            it.takeIf { applier -> applier.isInitialized.not() }?.run {
                val hasRadius = radius > 0
                applySizeMultiplierStrategy = true
                applyAnimationStrategy = true
                val transformations = ArrayList<BitmapTransformation>()
                if (hasRadius) {
                    transformations.add(Transformation.transformRoundedCorner(radius))
                }
                targetTransformations = transformations
            }
        }.apply { isInitialized = true }.run { Options.applyOptions(this) }


    /**
     * 背景设置中的list中的图片
     */
    @JvmStatic
    fun itemBackground(): OptionsApplier =
        CachedApplier.applier("applier.room.background.item").also {
            it.takeIf { applier -> applier.isInitialized.not() }?.run {
                // Inside run, it still refers to the applier from also. PREFER_RGB_565 decodes
                // without alpha at 2 bytes per pixel instead of 4, which halves bitmap memory for
                // list images.
                it.infraOptions.run {
                    format(DecodeFormat.PREFER_RGB_565)
                    apply(Options.withMemoryCache())
                }
                it.applySizeMultiplierStrategy = true
            }
        }.apply { isInitialized = true }.run { Options.applyOptions(this) }

    /**
     * 房间麦位
     */
    @JvmStatic
    fun seat(): OptionsApplier = CachedApplier.applier("applier.room.seat")
        .also {
            // Sets only the size multiplier and the memory-cache options; there are no
            // transformations, priority or placeholders.
            it.takeIf { applier -> applier.isInitialized.not() }?.run {
                applySizeMultiplierStrategy = true
                it.infraOptions.apply(Options.withMemoryCache())
            }
        }.apply { isInitialized = true }
        .run { Options.applyOptions(this) }

    fun emoticon(width: Int, height: Int): OptionsApplier =
        CachedApplier.applier("applier.room.seat.emoticon", 0, width, height).also {
            it.takeIf { applier -> applier.isInitialized.not() }?.run {
                if (width > 0 && height > 0) it.infraOptions.override(width, height)
                applySizeMultiplierStrategy = true
            }
        }.apply { isInitialized = true }.run { Options.applyOptions(this) }
}
