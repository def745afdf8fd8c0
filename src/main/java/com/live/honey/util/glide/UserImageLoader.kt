/*
 * Loads user-related images (album covers, thumbnails, avatars, avatar frames, decorators and
 * medal walls) into an ImageView or, for avatars and frames, into a Bitmap. Each entry point pairs
 * its arguments with a matching options applier from UserApplier and hands them to the inherited
 * show or asBitmap. The @JvmStatic entry points can be called from Java as static methods.
 */
package com.live.honey.util.glide

import android.graphics.Bitmap
import android.widget.ImageView
import kotlin.jvm.JvmStatic

object UserImageLoader : ImageLoader() {

    @JvmStatic
    fun albumCover(model: Any?, view: ImageView?, extra: Any?) {
        show(model, view, extra, UserApplier.albumCover())
    }

    @JvmStatic
    fun albumCover(model: Any?, view: ImageView?, extra: Any?, type: Int) {
        show(model, view, extra, UserApplier.albumCover(type))
    }
    @JvmStatic
    fun albumCoverThumbnail(model: Any?, view: ImageView?, extra: Any?, type: Int) {
        show(model, view, extra, UserApplier.albumCoverThumbnail(type))
    }

    @JvmStatic
    fun avatar(model: Any?, view: ImageView?, extra: Any?) {
        // Passes type 0, the same value the overload below uses when its type is omitted.
        show(model, view, extra, UserApplier.avatar(0))
    }

    @JvmStatic
    fun avatar(model: Any?, view: ImageView?, extra: Any?, type: Int = 0) {
        show(model, view, extra, UserApplier.avatar(type))
    }
    @JvmStatic
    fun avatarBorder(model: Any?, view: ImageView?, extra: Any?) {
        show(model, view, extra, UserApplier.avatarFrame())
    }

    @JvmStatic
    fun avatarAsBitmap(model: Any?, extra: Any?) = run<Bitmap?> {
        var bitmap: Bitmap? = null
        // The bitmap stays null unless the block run by asBitmapSafety reaches the assignment, so
        // callers must handle a null result; passing true to UserApplier.avatar happens only on
        // this bitmap path.
        asBitmapSafety { bitmap = asBitmap(model, extra, UserApplier.avatar(0, true)) }
        bitmap
    }

    @JvmStatic
    fun avatarBorderAsBitmap(model: Any?, extra: Any?) = run<Bitmap?> {
        var bitmap: Bitmap? = null
        asBitmapSafety { bitmap = asBitmap(model, extra, UserApplier.avatarFrame(true)) }
        bitmap
    }

    fun decorator(model: Any?, view: ImageView?, extra: Any?) {
        show(model, view, extra, UserApplier.decorator())
    }

    fun medalWall(model: Any?, view: ImageView?, extra: Any?) {
        show(model, view, extra, UserApplier.medalWall())
    }

    override fun name() = "ImageLoader.User"

}
