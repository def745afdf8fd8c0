/*
 * Web resource interceptor that leaves both the match decision and the response to InterceptUtils,
 * wrapping any response it gets in an MKWebResourceResponse.
 */
package com.welvavik.core.mklibrary.core.offline

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import com.welvavik.core.mklibrary.core.utils.InterceptUtils
import com.welvavik.core.xwebview.XWebResourceInterceptor

class MKResourceInterceptor : XWebResourceInterceptor {

    override fun name(): String {
        return "MKResourceInterceptor"
    }

    override fun shouldOverride(
        originWebUrl: String,
        resourceUrl: String,
        request: WebResourceRequest?
    ): Boolean {
        // Only the resource URL decides; the page URL and the request are ignored here.
        return InterceptUtils.shouldInterceptRequest(resourceUrl)
    }

    override fun intercept(
        context: Context,
        originWebUrl: String,
        resourceUrl: String,
        request: WebResourceRequest?
    ): MKWebResourceResponse? {
        val response: WebResourceResponse? = InterceptUtils.getWebResourceResponse(resourceUrl, originWebUrl)

        // A null response from InterceptUtils yields null instead of an empty wrapper.
        return if (response != null) {
            MKWebResourceResponse().apply {
                this.response = response
            }
        } else null
    }
}
