/*
 * Image loader that adds only its name, "ImageLoader.UiWidget".
 */
package com.live.honey.util.glide

object UiWidgetImageLoader : ImageLoader() {

    override fun name(): String {
        return "ImageLoader.UiWidget"
    }
}
