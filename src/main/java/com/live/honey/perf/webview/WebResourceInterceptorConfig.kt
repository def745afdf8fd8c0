/*
 * Top-level web interception settings passed to WebHelper.applyConfig; both fields are read-only
 * outside the class and default to no image config and no hosts.
 */
package com.live.honey.perf.webview

import com.google.gson.annotations.SerializedName

class WebResourceInterceptorConfig {

    //Internet image interceptor related parameters.
    @SerializedName("interceptor_web_image")
    var imageConfig: WebImageInterceptorConfig? = null
        private set

    //Legal host configuration.
    @SerializedName("interceptor_legal_hosts")
    var legalHosts: List<String> = emptyList()
        private set
}
