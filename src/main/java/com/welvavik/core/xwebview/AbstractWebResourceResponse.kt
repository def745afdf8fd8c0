/*
 * Base holder for an optional WebResourceResponse, filled by interceptors.
 */
package com.welvavik.core.xwebview

import android.webkit.WebResourceResponse

abstract class AbstractWebResourceResponse {
    var response: WebResourceResponse? = null
}
