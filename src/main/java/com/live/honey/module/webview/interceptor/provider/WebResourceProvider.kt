/*
 * Builds two task pipelines for web images from the application context, and each factory returns
 * null when AppContext.context is null. The transcode chain finds or downloads the source file,
 * loads the quality settings, probes the image, picks a cache target and queues a WebP transcode.
 * The probe chain stops after the probe step. The order matters because later tasks read fields
 * that earlier ones set, such as sourceFile, qualityConfig and targetFile.
 */
package com.live.honey.module.webview.interceptor.provider

import com.live.honey.module.webview.interceptor.provider.task.AbstractResourceTask
import com.live.honey.module.webview.interceptor.provider.task.ResourceConfigurationTask
import com.live.honey.module.webview.interceptor.provider.task.ResourceDownloadTask
import com.live.honey.module.webview.interceptor.provider.task.ResourceFileTask
import com.live.honey.module.webview.interceptor.provider.task.ResourceInspectionTask
import com.live.honey.module.webview.interceptor.provider.task.WebpCacheTask
import com.live.honey.module.webview.interceptor.provider.task.WebpTranscoderTask
import com.welvavik.core.app.AppContext
import com.welvavik.core.resource.ResourceProvider

object WebResourceProvider {

    /**
     * ResourceConfigurationTask must come before ResourceInspectionTask, which compares the image
     * against the qualityConfig limits. WebpCacheTask must come before WebpTranscoderTask, which
     * needs targetFile. The limit argument goes straight to ResourceProvider.
     */
    fun createTranscodeProvider(limit: Int): ResourceProvider<WebResourceContext>? {
        return AppContext.context?.let {
            ResourceProvider<WebResourceContext>(
                listOf<AbstractResourceTask>(
                    ResourceFileTask(it),
                    ResourceDownloadTask(it),
                    ResourceConfigurationTask(),
                    ResourceInspectionTask(it),
                    WebpCacheTask(it, "level_web"),
                    WebpTranscoderTask()
                ),
                null,
                limit
            )
        }
    }

    /**
     * Runs the same first four steps as the transcode chain, so it yields the probed format and
     * the threshold verdict without touching the WebP cache folder or the transcoder.
     */
    fun createProbeProvider(limit: Int): ResourceProvider<WebResourceContext>? {
        return AppContext.context?.let {
            ResourceProvider<WebResourceContext>(
                listOf<AbstractResourceTask>(
                    ResourceFileTask(it),
                    ResourceDownloadTask(it),
                    ResourceConfigurationTask(),
                    ResourceInspectionTask(it)
                ),
                null,
                limit
            )
        }
    }
}
