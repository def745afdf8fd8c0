/*
 * A web resource response that also carries the WebResourceContext describing how the resource was
 * produced.
 */
package com.live.honey.module.webview.interceptor

import com.live.honey.module.webview.interceptor.provider.WebResourceContext
import com.welvavik.core.xwebview.AbstractWebResourceResponse

class InterceptedResourceResponse : AbstractWebResourceResponse() {

    var webResourceContext: WebResourceContext? = null

}
