/*
 * Serves image URLs that WebResourceInterceptor accepts through the origin provider, using the
 * resolve, choose-file and stream flow of the abstract base. Each context it creates carries the
 * provider's limit as versionCode and the group "web_origin". Without a provider,
 * createResourceContext returns null, so intercept returns null and nothing is served.
 */
package com.live.honey.module.webview.interceptor.level

import android.webkit.WebResourceRequest
import com.live.honey.module.webview.interceptor.WebResourceInterceptor
import com.live.honey.module.webview.interceptor.provider.WebResourceContext
import com.welvavik.core.resource.ResourceContext
import com.welvavik.core.resource.ResourceProvider

/**
 * 资源拦截器(原始)
 */
class OriginResourceInterceptor(
    @JvmField val originProvider: ResourceProvider<WebResourceContext>? = null
) : AbstractResourceInterceptor(originProvider) {

    override fun shouldOverride(originWebUrl: String, resourceUrl: String, request: WebResourceRequest?): Boolean {
        return WebResourceInterceptor.isInterceptableUrl(resourceUrl)
    }

    override fun createResourceContext(): ResourceContext? {
        val provider = originProvider ?: return null
        val resourceContext = WebResourceContext()
        resourceContext.versionCode = provider.limit;
        resourceContext.group = "web_origin"
        return resourceContext
    }

    override fun name(): String {
        return "Origin"
    }
}
