package com.tortaria.svgaplayer.listener

import com.tortaria.svgaplayer.SVGADrawable

/**
 * svga 数据
 *
 */
interface OnSVGALoadListener {
    /**
     * 数据回调
     */
    fun onLoadSuccess(drawable: SVGADrawable)

    /**
     * 加载失败
     */
    fun onFail()
}
