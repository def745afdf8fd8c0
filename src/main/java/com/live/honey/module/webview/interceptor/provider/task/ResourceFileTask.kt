/*
 * Fills sourceFile from the local cache. A file that is already on disk is kept as it is;
 * otherwise downloadFile is called with true, and its result is used only if that file exists.
 * Every path returns Fallback except an exception while checking the returned file.
 */
package com.live.honey.module.webview.interceptor.provider.task

import android.content.Context
import com.live.honey.module.webview.interceptor.WebResourceInterceptor
import com.live.honey.module.webview.interceptor.provider.WebResourceContext
import com.welvavik.core.resource.ResourceTaskResult
import com.blankj.utilcode.util.FileUtils
import java.io.File

class ResourceFileTask(private val context: Context) : AbstractResourceTask() {

    override val taskName: String
        get() = "sourceCache"

    override fun process(
        resourceContext: WebResourceContext
    ): ResourceTaskResult<WebResourceContext> {
        if (resourceContext.sourceFile?.let { FileUtils.isFileExists(it) } == true) {
            // ignore task when exists source file
            return this.fallback(resourceContext, "input already provided source file")
        }

        var sourceFile: File? = null
        // Exceptions from the lookup are swallowed, so a failed lookup is treated like a cache
        // miss and the following download step still sees a null sourceFile.
        try {
            sourceFile = WebResourceInterceptor.downloadFile(this.context, resourceContext.variant, true)
        } catch (ignored: Exception) {
        }

        return try {
            // A returned file that is missing on disk leaves sourceFile null, which makes
            // ResourceDownloadTask start a download.
            if (sourceFile != null && FileUtils.isFileExists(sourceFile)) {
                resourceContext.sourceFile = sourceFile
                this.fallback(resourceContext, "source file cache hit")
            } else {
                this.fallback(resourceContext, "source file cache invalid, triggering async load")
            }
        } catch (e: Exception) {
            this.fail(resourceContext, "exception", e)
        }
    }
}
