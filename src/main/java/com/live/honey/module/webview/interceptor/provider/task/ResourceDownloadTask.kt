/*
 * Starts a download of the resource when the earlier cache lookup found no source file, then
 * reports whether a cached file was present. It returns Fallback in both cases and Failure only if
 * starting the download throws.
 */
package com.live.honey.module.webview.interceptor.provider.task

import android.content.Context
import com.live.honey.module.webview.interceptor.WebResourceInterceptor
import com.live.honey.module.webview.interceptor.provider.WebResourceContext
import com.welvavik.core.resource.ResourceTaskResult

class ResourceDownloadTask(private val context: Context) : AbstractResourceTask() {

    override val taskName: String
        get() = "download"

    override fun process(
        resourceContext: WebResourceContext
    ): ResourceTaskResult<WebResourceContext> {
        return try {
            // The return value of downloadFile is dropped here, so sourceFile stays null for the
            // rest of this run and the message reports a triggered load. ResourceFileTask passes
            // true here instead and keeps the returned file.
            if (resourceContext.sourceFile == null) {
                WebResourceInterceptor.downloadFile(this.context, resourceContext.variant, false)
            }

            this.fallback(
                resourceContext,
                "source file ${
                    if (resourceContext.sourceFile != null) "cache hit" else "cache invalid, triggering & async load"
                }"
            )
        } catch (e: Exception) {
            this.fail(resourceContext, "exception", e)
        }
    }
}
