/*
 * Decides which web resource URLs are image requests worth intercepting, and fetches such images
 * to a file through Glide. isInterceptableUrl parses a string and hands the result to
 * isInterceptableUri, which checks scheme, host, path and extension in that order. downloadFile
 * either waits for a cached file or only starts a background load, taking its time limit and cache
 * mode from WebHelper and WebLevel.
 */
package com.live.honey.module.webview.interceptor

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.MimeTypeMap
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.live.honey.perf.level.WebLevel
import com.live.honey.perf.webview.WebHelper
import java.io.File
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * 网页资源拦截器(图片专用)
 */
class WebResourceInterceptor {

    companion object {
        private val mimeTypeMap = MimeTypeMap.getSingleton()
        private val httpSchemes = setOf("http", "https")
        private val imageExtensions = setOf(".jpg", ".jpeg", ".png", ".webp", ".gif")
        private val mimeTypesByExtension = mapOf("jpg" to "image/jpeg", "jpeg" to "image/jpeg", "png" to "image/png", "webp" to "image/webp", "gif" to "image/gif")

        fun isInterceptableUrl(url: String): Boolean {
            // Empty or null input and any parse exception both give false instead of throwing.
            if (TextUtils.isEmpty(url)) return false
            return try {
                isInterceptableUri(Uri.parse(url))
            } catch (e: Exception) {
                false
            }
        }

        // Only http(s) image URLs on one of the allowed hosts are intercepted
        fun isInterceptableUri(uri: Uri): Boolean {
            val scheme = uri.scheme
            if (scheme.isNullOrEmpty() || !httpSchemes.contains(scheme.lowercase(Locale.getDefault()))) {
                return false
            }

            val host = uri.host
            if (host.isNullOrEmpty()) {
                return false
            }
            val legalHosts = WebHelper.legalHosts
            // A null or empty allow-list rejects every host, so nothing is intercepted until
            // WebHelper.legalHosts holds entries.
            if (legalHosts.isNullOrEmpty() || !legalHosts.contains(host)) {
                return false
            }
            val uriPath = uri.path
            if (uriPath.isNullOrEmpty()) {
                return false
            }

            val path = uriPath.lowercase(Locale.getDefault())
            if (imageExtensions.isEmpty()) {
                return false
            }

            // This is a substring test on the lowercased path: "/img/Banner.PNG" becomes
            // "/img/banner.png", contains ".png" and returns true; the query string is not part of
            // uri.path.
            for (imageExtension in imageExtensions) {
                if (path.contains(imageExtension)) {
                    return true
                }
            }

            return false
        }

        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        fun downloadFile(context: Context, resourceUrl: String, fromCacheOnly: Boolean): File? {
            val asFile = Glide.with(context).asFile()
                .load(resourceUrl)
                .priority(Priority.LOW)
                .skipMemoryCache(true)
            if (fromCacheOnly) {
                // Whether Glide may read only its cache here depends on WebLevel.isFallbackMode;
                // the blocking get waits at most WebHelper.timeout milliseconds and throws
                // TimeoutException after that.
                val future = asFile.onlyRetrieveFromCache(WebLevel.isFallbackMode)
                    .submit()
                return future[WebHelper.timeout.toLong(), TimeUnit.MILLISECONDS]
            }
            asFile.submit()
            return null
        }
    }
}
