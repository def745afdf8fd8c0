/*
 * Gives SVGACallback empty defaults so listeners override only the hooks they need, and adds
 * load-success and load-error hooks.
 */
package com.tortaria.svgaplayer

import com.tortaria.svgaplayer.listener.SVGACallback

abstract class SVGAAnimListenerAdapter : SVGACallback {

    override fun onStart() {

    }

    open fun onLoadSuccess() {
    }

    /**
     * Forwards to the no-argument form, so overriding either one is enough to react to a
     * successful load.
     */
    open fun onLoadSuccess(videoItem: SVGAVideoEntity) {
        onLoadSuccess()
    }

    open fun loadResError(msg: String) {

    }

    override fun onRepeat() {

    }

    override fun onPause() {

    }

    override fun onFinished() {

    }

    override fun onStep(frame: Int, percentage: Double) {

    }

}
