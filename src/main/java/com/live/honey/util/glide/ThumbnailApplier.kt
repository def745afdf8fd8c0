/*
 * Builds thumbnail request options for image loading. Each call gets an applier for the corner
 * radius and override size. It fills that applier with high priority, placeholder and error
 * images, an optional fixed size, and center-crop plus optional rounded-corner transformations,
 * then passes it to Options.applyOptions. The isInitialized flag makes this setup run only while
 * an applier is not yet marked, so an applier that is already initialized is used unchanged. The
 * Large, Normal and Small variants pass square sizes from Options.
 */
package com.live.honey.util.glide

import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

object ThumbnailApplier {

    fun thumbnail(
        cornerRadius: Int,
        overrideWidth: Int,
        overrideHeight: Int
    ): OptionsApplier {
        val applierId = "applier.thumbnail"
        val applier = CachedApplier.applier(applierId, cornerRadius, overrideWidth, overrideHeight).apply {
            if (!isInitialized) {
                val hasCornerRadius = cornerRadius > 0
                // A size is forced only when both sides are positive; thumbnail(8, 0, 120) keeps
                // Glide's own sizing and only adds the crop and rounded corners.
                val hasOverrideSize = overrideWidth > 0 && overrideHeight > 0
                infraOptions.apply {
                    priority(Priority.HIGH)
                    apply(
                        RequestOptions().apply {
                            placeholder(Options.placeholder(cornerRadius))
                            error(Options.error(cornerRadius))
                        }
                    )
                    if (hasOverrideSize) {
                        override(overrideWidth, overrideHeight)
                    }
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

    fun thumbnailLarge(cornerRadius: Int): OptionsApplier {
        return thumbnail(cornerRadius, Options.thumbnailSizeLarge(), Options.thumbnailSizeLarge())
    }

    fun thumbnailNormal(cornerRadius: Int): OptionsApplier {
        return thumbnail(cornerRadius, Options.thumbnailSizeNormal(), Options.thumbnailSizeNormal())
    }

    fun thumbnailSmall(cornerRadius: Int): OptionsApplier {
        return thumbnail(cornerRadius, Options.thumbnailSizeSmall(), Options.thumbnailSizeSmall())
    }
}
