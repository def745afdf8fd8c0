/*
 * Turns a resolved resource into a WebView response. A subclass supplies a context, the shared
 * provider resolves it against the requested URL, and the resulting file is streamed back with an
 * image MIME type and status 200. intercept returns null when no context is created or no usable
 * file results. Otherwise it returns a wrapper carrying the context, with its timing and reasons,
 * and a response that stays null if an exception was thrown.
 */
package com.live.honey.module.webview.interceptor.level

import android.content.Context
import android.os.SystemClock
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.live.honey.module.transcoder.ImageFormat
import com.live.honey.module.webview.interceptor.InterceptedResourceResponse
import com.live.honey.module.webview.interceptor.provider.WebResourceContext
import com.welvavik.core.resource.ResourceContext
import com.welvavik.core.resource.ResourceProvider
import com.blankj.utilcode.util.FileUtils
import com.welvavik.core.xwebview.XWebResourceInterceptor
import java.io.FileInputStream
import java.io.IOException
import live.mobile.android.track.LogLevel
import live.mobile.android.track.TrackType
import live.mobile.android.track.Tracker

/**
 * 资源拦截器(抽象类)
 */
abstract class AbstractResourceInterceptor(
    @JvmField val provider: ResourceProvider<WebResourceContext>? = null
) : XWebResourceInterceptor {

    @JvmField
    val mimeTypeMap: MimeTypeMap = MimeTypeMap.getSingleton()

    /**
     * The default accepts every URL; subclasses narrow it.
     */
    override fun shouldOverride(originWebUrl: String, resourceUrl: String, request: WebResourceRequest?): Boolean {
        return true
    }

    /**
     * A null here makes intercept return at once, so a subclass must override this before anything
     * can be intercepted.
     */
    open fun createResourceContext(): ResourceContext? {
        return null
    }

    fun mimeTypeOf(format: ImageFormat): String {
        // Prefer MimeTypeMap for mapping from extension
        val ext = format.extension.lowercase()
        // The platform table is used only when it yields an image type. For example, extension
        // "png" normally maps to "image/png". A missing or non-image type falls through to the
        // fixed table below, where UNSUPPORTED is served as JPEG.
        val fromMap = mimeTypeMap.getMimeTypeFromExtension(ext)
        if (!fromMap.isNullOrEmpty() && fromMap.startsWith("image/")) {
            return fromMap
        }

        return when (format) {
            ImageFormat.PNG -> "image/png"
            ImageFormat.JPEG -> "image/jpeg"
            ImageFormat.GIF -> "image/gif"
            ImageFormat.WEBP -> "image/webp"
            ImageFormat.TIFF -> "image/tiff"
            ImageFormat.PNM -> "image/x-portable-anymap"
            ImageFormat.UNSUPPORTED -> "image/jpeg"
        }
    }

    override fun intercept(context: Context, originWebUrl: String, resourceUrl: String, request: WebResourceRequest?): InterceptedResourceResponse? {
        val resourceContext = createResourceContext() as? WebResourceContext ?: return null
        var webResponse: WebResourceResponse? = null
        var fileInputStream: FileInputStream? = null
        try {
            // The URL is stored on the context before resolve so the provider can work from it.
            // With no provider, resolution is skipped and both files stay null.
            resourceContext.variant = resourceUrl
            provider?.resolve(resourceContext)

            var resultFile = resourceContext.targetFile
            if (resultFile == null) resultFile = resourceContext.sourceFile
            
            // A target file is always served as WEBP, while a source file keeps its recorded
            // sourceFormat.
            val resultFormat = when {
                resourceContext.targetFile != null -> ImageFormat.WEBP
                resourceContext.sourceFile != null -> resourceContext.sourceFormat
                else -> null
            }

            // These early returns give null rather than a wrapper, and the finally block still
            // runs with no stream open.
            if (resultFile == null || resultFormat == null) {
                resourceContext.addReason("[${javaClass.simpleName}] file or format is null")
                return null
            }

            if (ImageFormat.UNSUPPORTED === resultFormat) {
                resourceContext.addReason("[${javaClass.simpleName}] result file format is not supported")
                return null
            }

            if (!FileUtils.isFileExists(resultFile)) {
                resourceContext.addReason("[${javaClass.simpleName}] result file is invalid")
                return null
            }

            val mimeType = mimeTypeOf(resultFormat)
            fileInputStream = FileInputStream(resultFile)
            val response = WebResourceResponse(mimeType, "UTF-8", fileInputStream)
            // The response now owns the stream, so it must stay open
            fileInputStream = null
            response.setStatusCodeAndReasonPhrase(200, "OK")

            resourceContext.endTime = SystemClock.elapsedRealtime()
            Tracker.getTracker(TrackType.WEBKIT).tag("ResourceInterceptor").log(
                LogLevel.DEBUG, "interceptor result." +
                        "intercept: ${name()}, ${resultFormat.extension} -> $mimeType, $resourceContext"
            )
            webResponse = response
        } catch (e: Exception) {
            // A failure still stamps the end time and falls through to return a wrapper whose
            // response is null.
            resourceContext.endTime = SystemClock.elapsedRealtime()
            e.printStackTrace()
        } finally {
            try {
                // The stream is non-null here only when the response constructor threw after the
                // stream was opened.
                fileInputStream?.close()
            } catch (e: IOException) {
            }
        }

        val interceptedResourceResponse = InterceptedResourceResponse()
        interceptedResourceResponse.response = webResponse
        interceptedResourceResponse.webResourceContext = resourceContext
        return interceptedResourceResponse
    }
}
