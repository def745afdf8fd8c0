/*
 * shouldOverride reports, from a url, host and optional request, whether to override; intercept
 * may return a response holder or null; name labels the interceptor.
 */
package com.welvavik.core.xwebview

import android.content.Context
import android.webkit.WebResourceRequest

interface XWebResourceInterceptor {
    fun shouldOverride(url: String, host: String, request: WebResourceRequest?): Boolean
    fun intercept(
        context: Context,
        url: String,
        host: String,
        request: WebResourceRequest?
    ): AbstractWebResourceResponse?

    fun name(): String
}
