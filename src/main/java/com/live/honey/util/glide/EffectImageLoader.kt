/*
 * Loads gift panel, gift wall and effect wall images through ImageLoader.show with the matching
 * EffectApplier. effectWall lacks @JvmStatic, so Java callers reach it through INSTANCE.
 */
package com.live.honey.util.glide

import android.widget.ImageView
import kotlin.jvm.JvmStatic

object EffectImageLoader : ImageLoader() {
    override fun name(): String {
        return "ImageLoader.Effect"
    }

    @JvmStatic
    fun giftPanel(model: Any?, target: ImageView?, extra: Any?) {
        show(model, target, extra, EffectApplier.giftPanel())
    }

    @JvmStatic
    fun giftWall(model: Any?, target: ImageView?, extra: Any?) {
        show(model, target, extra, EffectApplier.giftWall())
    }

    fun effectWall(model: Any?, target: ImageView?, extra: Any?) {
        show(model, target, extra, EffectApplier.effectWall())
    }
}
