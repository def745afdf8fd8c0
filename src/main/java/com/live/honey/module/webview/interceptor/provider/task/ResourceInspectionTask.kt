/*
 * Probes the cached source image and decides whether it is worth transcoding. It needs sourceFile
 * from the cache or download steps and qualityConfig from ResourceConfigurationTask, and it
 * records the probed format on the context. It returns Failure for a missing file, a failed probe,
 * an unsupported format or an image under every limit. Only a supported image that reaches a size
 * or dimension limit gets Fallback.
 */
package com.live.honey.module.webview.interceptor.provider.task

import android.content.Context
import com.live.honey.module.transcoder.WebpTranscoder
import com.live.honey.module.webview.interceptor.provider.WebResourceContext
import com.welvavik.core.resource.ResourceTaskResult
import com.blankj.utilcode.util.FileUtils

class ResourceInspectionTask(private val context: Context) : AbstractResourceTask() {

    override val taskName: String
        get() = "inspection"

    override fun process(
        resourceContext: WebResourceContext
    ): ResourceTaskResult<WebResourceContext> {
        val sourceFile = resourceContext.sourceFile
        if (sourceFile == null || !FileUtils.isFileExists(sourceFile)) {
            return this.fail(resourceContext, "source cache file invalid", null)
        }

        return try {
            val imageMetadata = WebpTranscoder.getImageFileInfo(sourceFile)

            if (null == imageMetadata || !imageMetadata.isValid) {
                return this.fail(resourceContext, message = "source file format probe failed or invalid", null)
            }

            resourceContext.sourceFormat = imageMetadata.getFormat()
            val supported = imageMetadata.isSupported(imageMetadata.getFormat())
            // Limits are inclusive: with a frameRate of 500000, a file of exactly 500000 bytes
            // already counts as overflowing.
            val fileSizeOverflow = imageMetadata.fileSize >= resourceContext.qualityConfig.frameRate
            // Either side alone is enough; for example, a 2000x300 image against a speed of 1080
            // and a threshold of 1920 overflows on width.
            val dimensionsOverflow = imageMetadata.width >= resourceContext.qualityConfig.speed
                    || imageMetadata.height >= resourceContext.qualityConfig.threshold

            // An unsupported format fails even when it is over every limit, and the failure
            // message names that format.
            if (!supported || (!fileSizeOverflow && !dimensionsOverflow)) {
                this.fail(
                    resourceContext,
                    message = if (!supported)
                        "format not supported: ${imageMetadata.getFormat().name}, info=$imageMetadata" else
                        "below threshold, no need for quality level, info=$imageMetadata",
                    null
                )
            } else {
                // The message names which limit was reached; for example, a file size that is over
                // with dimensions under gives "fileSize overflow threshold".
                this.fallback(
                    resourceContext,
                    "${
                        if (fileSizeOverflow && dimensionsOverflow) "fileSize and dimensions" else
                            if (fileSizeOverflow) "fileSize" else "dimensions"
                    } overflow threshold, info=$imageMetadata"
                )
            }
        } catch (e: Exception) {
            this.fail(resourceContext, "exception", e)
        }
    }
}
