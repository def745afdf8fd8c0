/*
 * Copies the current QualityLevel configuration and the WebHelper filter limits into the context's
 * qualityConfig. It returns Fallback whether or not anything was changed.
 */
package com.live.honey.module.webview.interceptor.provider.task

import com.live.honey.module.transcoder.TranscoderTaskManager
import com.live.honey.module.webview.interceptor.provider.WebResourceContext
import com.live.honey.perf.level.QualityLevel
import com.live.honey.perf.webview.WebHelper
import com.welvavik.core.resource.ResourceTaskResult

class ResourceConfigurationTask : AbstractResourceTask() {

    override val taskName: String
        get() = "configuration"

    override fun process(
        resourceContext: WebResourceContext
    ): ResourceTaskResult<WebResourceContext> {
        val configuration = QualityLevel.getConfiguration()
        val targetSize = QualityLevel.getMaxSize("maximize_webview")

        // Only a positive width and height replace qualityConfig; otherwise the context keeps the
        // default QualityConfig() it started with.
        if (targetSize.first > 0 && targetSize.second > 0) {
            val config = WebHelper

            // imageQuality is multiplied by 100 and truncated by toInt, so 0.755 becomes 75.
            resourceContext.qualityConfig = TranscoderTaskManager.QualityConfig(
                targetSize.first, targetSize.second,
                configuration.imageSize,
                (configuration.imageQuality * 100).toInt(),
                config.getFilterFileSize(), config.getFilterWidth(), config.getFilterHeight()
            )
        }

        return this.fallback(resourceContext, "target quality configuration setted")
    }
}
