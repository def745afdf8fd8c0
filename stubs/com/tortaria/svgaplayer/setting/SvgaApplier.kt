// Stand-in for the SVGA player's per-scene display settings (com.tortaria.svgaplayer.setting, not in this checkout),
// made and cached by CachedSvgaApplier and handed to SVGAImageView.setSvgaApplier.
package com.tortaria.svgaplayer.setting

class SvgaApplier {
    var isInitialized: Boolean = false
    var applyScaleStrategy: Boolean = false
    private var scene: String? = null

    fun setApplierScene(scene: String) {
        this.scene = scene
    }
}
