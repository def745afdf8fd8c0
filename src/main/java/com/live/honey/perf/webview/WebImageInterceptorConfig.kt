/*
 * Image interception settings read from JSON through the serialized names. The setters are
 * private, so outside code cannot change the values, and the initial values stand for missing
 * keys.
 */
package com.live.honey.perf.webview

import com.google.gson.annotations.SerializedName

class WebImageInterceptorConfig {

    @SerializedName("timeout")
    var timeout = 0
        private set

    @SerializedName("interceptor_filter_file_size")
    var filterFileSize = 0
        private set

    @SerializedName("interceptor_filter_width")
    var filterWidth = 0
        private set

    @SerializedName("interceptor_filter_height")
    var filterHeight = 0
        private set

    @SerializedName("interceptor_type")
    var interceptorType = "interceptor_none"
        private set

    @SerializedName("interceptor_mode")
    var interceptorMode = "fallback"
        private set

    /**
     * Leaves out the filter size and dimensions; with default values it reads
     * "config.interceptor.WebImage: interceptorType = interceptor_none, interceptorMode =
     * fallback, timeout = 0".
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("config.interceptor.WebImage: ")
        builder.append("interceptorType = ").append(interceptorType)
        builder.append(", ").append("interceptorMode = ").append(interceptorMode)
        builder.append(", ").append("timeout = ").append(timeout)
        return builder.toString()
    }
}
