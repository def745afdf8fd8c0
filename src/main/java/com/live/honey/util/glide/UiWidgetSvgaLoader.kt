/*
 * Gives SVGA players their setting appliers by use. Avatar frames, cover frames, medals and the
 * default applier use a scale strategy, while the JSON applier turns it off. Each applier comes
 * from CachedSvgaApplier by a fixed id and is configured only while it is not yet marked
 * initialized.
 */
package com.live.honey.util.glide

import com.tortaria.svgaplayer.setting.CachedSvgaApplier
import com.tortaria.svgaplayer.setting.SvgaApplier

object UiWidgetSvgaLoader : SvgaLoader() {

    override fun name(): String {
        return "SvgaLoader.UiWidget"
    }

    fun avatarFrame(): SvgaApplier {
        return svgaApplierWithDefault("applier.svga.user.avatarFrame")
    }

    fun coverFrame(): SvgaApplier {
        return svgaApplierWithDefault("applier.svga.room.coverFrame")
    }

    fun defaultApplier(): SvgaApplier {
        return svgaApplierWithDefault("applier.svga.default")
    }

    fun jsonApplier(): SvgaApplier {
        return svgaApplierWithJson("applier.svga.WithJson")
    }

    fun medal(): SvgaApplier {
        return svgaApplierWithDefault("applier.svga.user.medal")
    }

    private fun svgaApplierWithDefault(applierId: String): SvgaApplier {
        return CachedSvgaApplier.applier(applierId).apply {
            if (!isInitialized) {
                applyScaleStrategy = true
            }
            isInitialized = true
        }
    }

    /**
     * The flag is written as false explicitly, so the JSON applier uses no scale strategy whatever
     * value the applier starts with.
     */
    private fun svgaApplierWithJson(applierId: String): SvgaApplier {
        return CachedSvgaApplier.applier(applierId).apply {
            if (!isInitialized) {
                applyScaleStrategy = false
            }
            isInitialized = true
        }
    }
}
