// Stand-in for the SVGA player's global settings (com.tortaria.svgaplayer.setting, not in this checkout): the size of
// the entity cache, whether SVGA requests are allowed now (the app turns them off while a list scrolls; only kept),
// and the app's adapters for threads, resource downloads, image loads and gotos. The stand-in view downloads remote
// .svga files through the resource adapter; it draws no inserted images or click areas, so the others are only kept.
package com.tortaria.svgaplayer.setting

import com.tortaria.svgaplayer.adapter.SVGAGotoAdapter
import com.tortaria.svgaplayer.adapter.SVGAImgLoadAdapter
import com.tortaria.svgaplayer.adapter.SVGAResLoadAdapter
import com.tortaria.svgaplayer.adapter.SVGAThreadAdapter

object SVGAAdapterContainer {
    var mMaxSize: Int = 20

    @Volatile
    private var requestAllow: Boolean = true

    private var threadAdapter: SVGAThreadAdapter? = null
    private var resLoadAdapter: SVGAResLoadAdapter? = null
    private var imgLoadAdapter: SVGAImgLoadAdapter? = null
    private var gotoAdapter: SVGAGotoAdapter? = null

    fun setSVGARequestAllow(allow: Boolean) {
        requestAllow = allow
    }

    fun setThreadAdapter(adapter: SVGAThreadAdapter) {
        threadAdapter = adapter
    }

    fun getThreadAdapter(): SVGAThreadAdapter? = threadAdapter

    fun setResLoadAdapter(adapter: SVGAResLoadAdapter) {
        resLoadAdapter = adapter
    }

    fun getResLoadAdapter(): SVGAResLoadAdapter? = resLoadAdapter

    fun setImgLoadAdapter(adapter: SVGAImgLoadAdapter) {
        imgLoadAdapter = adapter
    }

    fun getImgLoadAdapter(): SVGAImgLoadAdapter? = imgLoadAdapter

    fun setGotoAdapter(adapter: SVGAGotoAdapter) {
        gotoAdapter = adapter
    }

    fun getGotoAdapter(): SVGAGotoAdapter? = gotoAdapter
}
