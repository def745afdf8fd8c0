/*
 * Loader for moment feed images: each method passes a view and a URL to show with the matching
 * MomentApplier preset.
 */
package com.live.honey.util.glide

import android.widget.ImageView

object MomentImageLoader : ImageLoader() {
    /**
     * Used as the log tag and as the prefix of reported errors.
     */
    override fun name(): String = "ImageLoader.Moment"

    /**feed流展示图*/
    @JvmStatic
    fun feedList(context: Any?, targetView: ImageView?, imageUrl: Any?) =
        show(context, targetView, imageUrl, MomentApplier.feedList())

    /**Wall 展示图，使用缩略图规格*/
    @JvmStatic
    fun feedWall(context: Any?, targetView: ImageView?, imageUrl: Any?) =
        show(context, targetView, imageUrl, MomentApplier.feedWall())

    /**feed缩略图*/
    @JvmStatic
    fun feedThumbnail(context: Any?, targetView: ImageView?, imageUrl: Any?) =
        show(context, targetView, imageUrl, MomentApplier.feedThumbnail())
}
