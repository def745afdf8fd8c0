/*
 * Carries the inputs and outcome of Options.applyOptions for one kind of image load: base and
 * target RequestOptions, extra transformations, five strategy switches, and the signature and
 * thumbnail scale that applyOptions writes back. asBitmapApplier swaps the size-multiplier
 * strategy for the scale strategy, and toResult renders the whole state as one line of text.
 */
package com.live.honey.util.glide

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestOptions

/**
 * applyOptions reads pmKeepAnimationStrategy as "true", "false" or anything else. thumbnail holds
 * a scale that stays 1.0 until the thumbnail strategy sets it, and applierSignature reads
 * "initialized" until applyOptions runs.
 */
class OptionsApplier(
    var infraOptions: RequestOptions = RequestOptions(),
    var targetOptions: RequestOptions = RequestOptions(),
    var targetTransformations: List<BitmapTransformation> = emptyList(),
    var applyAnimationStrategy: Boolean = false,
    var applyThumbnailStrategy: Boolean = false,
    var applyCompressStrategy: Boolean = false,
    var applySizeMultiplierStrategy: Boolean = false,
    var applyScaleStrategy: Boolean = false,
    var applierScene: String = "applier",
    var applierSignature: String = "initialized",
    var thumbnail: Float = 1.0f,
    var pmKeepAnimationStrategy: String = "UnKnow",
    var isInitialized: Boolean = false
) {
    /**
     * Reports only the size multiplier of the given options.
     */
    private fun optionsText(options: RequestOptions): String {
        var text = ""
        text += "sizeMultiplier=${options.sizeMultiplier}"
        return text
    }

    /**
     * With includeDisable true, only the enabled strategies are written; with false, all five
     * appear as enable or disable. The thumbnail entry also carries the scale, for example
     * "Thumbnail.enable#0.5".
     */
    private fun applierText(includeDisable: Boolean = false): String {
        val animationStrategyText =
            if (applyAnimationStrategy) "Animation.enable" else "Animation.disable"
        val compressText = if (applyCompressStrategy) "Compress.enable" else "Compress.disable"
        val sizeMultiplierText =
            if (applySizeMultiplierStrategy) "SizeMultiplier.enable" else "SizeMultiplier.disable"
        val scaleText = if (applyScaleStrategy) "Scale.enable" else "Scale.disable"
        val thumbnailText =
            if (applyThumbnailStrategy) "Thumbnail.enable" else "Thumbnail.disable"

        val sb = StringBuilder()
        sb.append("signature=$applierSignature").append(" ")
        if (includeDisable) {
            if (applyAnimationStrategy) sb.append(animationStrategyText).append(" ")
            if (applyCompressStrategy) sb.append(compressText).append(" ")
            if (applySizeMultiplierStrategy) sb.append(sizeMultiplierText).append(" ")
            if (applyScaleStrategy) sb.append(scaleText).append(" ")
            if (applyThumbnailStrategy) sb.append(thumbnailText + "#" + thumbnail).append(" ")
        } else {
            sb.append(animationStrategyText).append(" ")
            sb.append(compressText).append(" ")
            sb.append(sizeMultiplierText).append(" ")
            sb.append(scaleText).append(" ")
            sb.append(thumbnailText + "#" + thumbnail).append(" ")
        }
        return sb.toString()
    }

    fun asBitmapApplier() {
        // Does anything only when the size-multiplier strategy is on. That strategy is then
        // replaced by the scale strategy, so applyOptions appends a scale transformation instead
        // of setting Glide's size multiplier. Calling it after applyOptions does not change
        // options already written.
        if (this.applySizeMultiplierStrategy) {
            this.applySizeMultiplierStrategy = false
            this.applyScaleStrategy = true
        }
    }

    fun toResult(includeDisable: Boolean): String {
        // Example start with defaults: "OptionsApplier: [applier, isInitialized=false]
        // [targetOptions: sizeMultiplier=1.0]".
        var text = ""
        text += "OptionsApplier: [${applierScene}, isInitialized=${isInitialized}] "
        text += "[targetOptions: ${optionsText(targetOptions)}]"
        text += "[infraOptions: ${optionsText(infraOptions)}]"
        text += "[applier: ${applierText(includeDisable)}]"
        return text
    }

    override fun toString(): String {
        return super.toString()
    }
}
