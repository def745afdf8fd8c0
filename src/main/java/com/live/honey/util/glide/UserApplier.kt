/*
 * Builds Glide options for user images: album covers, avatars, avatar frames, decorations and
 * medal walls. Each method names an applier id and gets an applier from CachedApplier for that id
 * plus any corner radius. It fills the infraOptions, transformations and strategy flags only while
 * isInitialized is false, marks the applier initialized, and returns the result of
 * Options.applyOptions. Because setup is skipped once an applier is marked, any value read during
 * setup, such as the avatar room-level flag, stays as it was at first configuration.
 */
package com.live.honey.util.glide

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestOptions
import com.live.honey.perf.level.RoomLevel

object UserApplier {

    /**
     * Rounded album cover with memory cache: center-crop comes first, then rounded corners for a
     * positive radius only, so albumCover(0) gives a plain center-crop. Its id differs from that
     * of the no-argument albumCover().
     */
    @JvmStatic
    fun albumCover(cornerRadius: Int): OptionsApplier {
        val applierId = "applier.user.albumCover.radius"
        val applier = CachedApplier.applier(applierId, cornerRadius).apply {
            if (!isInitialized) {
                val hasCornerRadius = cornerRadius > 0
                infraOptions.apply {
                    priority(Priority.HIGH)
                    apply(Options.withMemoryCache())
                    apply(
                        RequestOptions().apply {
                            placeholder(Options.placeholder(cornerRadius))
                            error(Options.error(cornerRadius))
                        }
                    )
                }
                targetTransformations = mutableListOf<BitmapTransformation>().apply {
                    add(Transformation.transformCenterCrop())
                    if (hasCornerRadius) {
                        add(Transformation.transformRoundedCorner(cornerRadius))
                    }
                }
                applySizeMultiplierStrategy = true
            }
            isInitialized = true
        }
        return Options.applyOptions(applier)
    }

    @JvmStatic
    fun albumCoverThumbnail(cornerRadius: Int): OptionsApplier {
        val applierId = "applier.user.albumCover.Thumbnail"
        val applier = CachedApplier.applier(applierId, cornerRadius).apply {
            if (!isInitialized) {
                infraOptions.apply {
                    // Glide's single-argument override sets width and height to the same value,
                    // giving a square of the normal thumbnail size.
                    apply(
                        RequestOptions().apply {
                            placeholder(Options.placeholder(cornerRadius))
                            error(Options.error(cornerRadius))
                        }
                    ).override(Options.thumbnailSizeNormal())
                }
                // listOfNotNull drops the rounded-corner entry when the radius is 0 or less:
                // radius 12 gives centerCrop then roundedCorner(12), and radius 0 gives centerCrop
                // alone.
                targetTransformations = listOfNotNull(
                    Transformation.transformCenterCrop(),
                    if (cornerRadius > 0) Transformation.transformRoundedCorner(cornerRadius) else null
                )
                applySizeMultiplierStrategy = true
            }
            isInitialized = true
        }
        return Options.applyOptions(applier)
    }

    @JvmStatic
    fun avatar(cornerRadius: Int, asBitmap: Boolean = false): OptionsApplier {
        // The bitmap variant gets a separate id, and the cache key includes cornerRadius, so each
        // form and radius is cached side by side.
        val applierId = buildString {
            append("applier.user.avatar")
            if (asBitmap) {
                append(".asBitmap")
            }
        }
        val applier = CachedApplier.applier(applierId, cornerRadius).apply {
            if (!isInitialized) {
                val hasCornerRadius = cornerRadius > 0
                infraOptions.apply {
                    // RGB_565 stores two bytes per pixel and no alpha, half the memory of
                    // ARGB_8888.
                    format(DecodeFormat.PREFER_RGB_565)
                    priority(Priority.HIGH)
                    apply(Options.withMemoryCache())
                    apply(
                        if (hasCornerRadius) {
                            RequestOptions().apply {
                                placeholder(Options.placeholder(cornerRadius))
                                error(Options.error(cornerRadius))
                            }
                        } else {
                            // with placeholder bitmap for `CircleCrop` transformation
                            Options.placeholderAvatarOptions()
                        }
                    )
                }
                // Exactly one transformation is used: rounded corners for a positive radius,
                // otherwise a circle crop. So avatar(0) shows a round avatar, and no center-crop
                // is applied in either case.
                targetTransformations = if (hasCornerRadius) {
                    listOf(Transformation.transformRoundedCorner(cornerRadius))
                } else {
                    listOf(Transformation.transformCircleCrop())
                }
                applySizeMultiplierStrategy = true
                applyAnimationStrategy = true
                // Read once during first setup and stored as text; later changes in RoomLevel do
                // not reach an applier that is already initialized.
                pmKeepAnimationStrategy = RoomLevel.isAvatarEnabled().toString()
                // The bitmap conversion happens inside the setup guard, and the id already carries
                // the .asBitmap suffix, so bitmap and drawable appliers never share one id.
                if (asBitmap) {
                    asBitmapApplier()
                }
            }
            isInitialized = true
        }
        return Options.applyOptions(applier)
    }

    @JvmStatic
    fun avatarFrame(asBitmap: Boolean = false): OptionsApplier {
        val applierId = buildString {
            append("applier.user.avatarFrame")
            if (asBitmap) {
                append(".asBitmap")
            }
        }
        // No radius is passed, so the id alone, with or without .asBitmap, selects the applier;
        // ARGB_8888 below keeps an alpha channel.
        val applier = CachedApplier.applier(applierId).apply {
            if (!isInitialized) {
                infraOptions.apply {
                    format(DecodeFormat.PREFER_ARGB_8888)
                    apply(Options.withMemoryCache())
                }
                applySizeMultiplierStrategy = true
                if (asBitmap) {
                    asBitmapApplier()
                }
            }
            isInitialized = true
        }
        return Options.applyOptions(applier)
    }

    @JvmStatic
    fun decorator(): OptionsApplier {
        val applierId = "applier.user.decorator"
        val applier = CachedApplier.applier(applierId).apply {
            if (!isInitialized) {
                infraOptions.apply {
                    // Unlike avatarFrame, no memory-cache options or bitmap form are applied; only
                    // the decode format and the size multiplier strategy are set.
                    format(DecodeFormat.PREFER_ARGB_8888)
                }
                applySizeMultiplierStrategy = true
            }
            isInitialized = true
        }
        return Options.applyOptions(applier)
    }

    @JvmStatic
    fun medalWall(): OptionsApplier {
        val applierId = "applier.user.medalWall"
        val applier = CachedApplier.applier(applierId).apply {
            if (!isInitialized) {
                // Since apply returns its receiver, override is called on infraOptions after the
                // block, fixing a square normal thumbnail size at low priority.
                infraOptions.apply {
                    priority(Priority.LOW)
                    apply(Options.placeholderRectangleOptions())
                }.override(Options.thumbnailSizeNormal())
                applySizeMultiplierStrategy = true
            }
            isInitialized = true
        }
        return Options.applyOptions(applier)
    }

    /**
     * No transformations are set here, unlike albumCover(cornerRadius), which adds center-crop and
     * rounded corners under a separate id.
     */
    @JvmStatic
    fun albumCover(): OptionsApplier {
        val applierId = "applier.user.albumCover"
        val applier = CachedApplier.applier(applierId).apply {
            if (!isInitialized) {
                infraOptions.apply {
                    priority(Priority.HIGH)
                    apply(Options.withMemoryCache())
                    apply(Options.placeholderRectangleOptions())
                }
                applySizeMultiplierStrategy = true
            }

            isInitialized = true
        }
        return Options.applyOptions(applier)
    }
}
