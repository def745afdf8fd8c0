package com.live.honey.perf.webview

object WebHelper {

    /**
     * Built-in defaults are served until applyConfig supplies an image config.
     */
    private var imageConfig : WebImageInterceptorConfig = WebImageInterceptorConfig()

    private val legalHosts: MutableList<String> = ArrayList()

    fun getTimeout(): Int {
        return imageConfig.timeout
    }

    fun getInterceptorMode(): String {
        return imageConfig.interceptorMode
    }

    fun getInterceptorType(): String {
        return imageConfig.interceptorType
    }

    fun getFilterFileSize(): Int {
        return imageConfig.filterFileSize
    }

    fun getFilterWidth(): Int {
        return imageConfig.filterWidth
    }

    fun getFilterHeight(): Int {
        return imageConfig.filterHeight
    }

    fun getLegalHosts(): List<String> {
        // Returns the live list, so a caller sees later applyConfig changes.
        return legalHosts
    }

    fun applyConfig(conf: WebResourceInterceptorConfig) {
        // A null image config keeps the previous one. A non-null host list replaces the old hosts
        // entirely, and an empty list clears them.
        conf.imageConfig?.let {
            imageConfig = it
        }
        conf.legalHosts?.let {
            legalHosts.clear()
            legalHosts.addAll(it)
        }
    }
}
