/*
 * Holds the currently applied web interceptor settings. The getters read through to whichever
 * WebImageInterceptorConfig applyConfig last installed, and applyConfig also refills a mutable
 * host list.
 */
package com.live.honey.perf.webview

object WebHelper {

    private var imageConfig : WebImageInterceptorConfig = WebImageInterceptorConfig()

    private val hosts: MutableList<String> = ArrayList()

    val timeout: Int
        get() = imageConfig.timeout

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

    /**
     * The live list, so a caller sees later applyConfig changes.
     */
    val legalHosts: List<String>
        get() = hosts

    /**
     * A null part keeps its previous value. A present host list, even an empty one, replaces every
     * stored host, so an empty list clears them all.
     */
    fun applyConfig(conf: WebResourceInterceptorConfig) {
        conf.imageConfig?.let {
            imageConfig = it
        }
        conf.legalHosts?.let {
            hosts.clear()
            hosts.addAll(it)
        }
    }
}
