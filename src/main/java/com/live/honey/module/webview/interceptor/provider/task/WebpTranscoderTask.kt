/*
 * Queues a WebP transcode of sourceFile into targetFile through TranscoderTaskManager, using the
 * group as both level key and signature and the URL as the source address. As the last step of the
 * transcode chain, it depends on WebpCacheTask having set targetFile. It returns Fallback whether
 * queueing works or throws; only a missing source file gives Failure.
 */
package com.live.honey.module.webview.interceptor.provider.task

import com.live.honey.module.transcoder.TranscoderTaskManager
import com.live.honey.module.webview.interceptor.provider.WebResourceContext
import com.welvavik.core.resource.ResourceTask
import com.welvavik.core.resource.ResourceTaskResult
import com.blankj.utilcode.util.FileUtils

class WebpTranscoderTask : AbstractResourceTask() {

    override val taskName: String
        get() = "transcoder"

    override fun process(
        resourceContext: WebResourceContext
    ): ResourceTaskResult<WebResourceContext> {
        val sourceFile = resourceContext.sourceFile
        val targetFile = resourceContext.targetFile

        if (sourceFile == null || !FileUtils.isFileExists(sourceFile)) {
            return this.fail(resourceContext, "input source file invalid", null)
        }

        // Proceeds whenever targetFile is set, including when that file is not on disk yet, which
        // is what WebpCacheTask passes on after a cache miss.
        if (targetFile == null || !FileUtils.isFileExists(sourceFile)) {
            return this.fallback(resourceContext, "input target file invalid, skip native webp transcoder")
        }

        try {
            val taskItem = TranscoderTaskManager.TranscoderTask(
                identity = resourceContext.versionCode,
                levelKey = resourceContext.group,
                signature = resourceContext.group,
                gifUrl = resourceContext.variant,
                gifFile = sourceFile,
                webpFile = targetFile,
                qualityConfig = resourceContext.qualityConfig
            )
            TranscoderTaskManager.enqueue(taskItem, null)

            ResourceTask.log(
                taskName, resourceContext.versionCode,
                "native webp transcoder triggered: ${taskItem.taskKey()}", resourceContext
            )
        } catch (e: Exception) {
            // Queueing errors are only logged, so the task still returns the same Fallback as
            // after a successful enqueue.
            ResourceTask.log(
                taskName, resourceContext.versionCode,
                "native webp transcoder triggered failed: ${e.message}", resourceContext
            )
        }
        return this.fallback(resourceContext, "native webp transcoder triggered completed")
    }
}
