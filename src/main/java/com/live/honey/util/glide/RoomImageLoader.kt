/*
 * Sends room image requests to the base ImageLoader's show, pairing each entry point with the
 * matching RoomApplier option set; lifecycleOwner is passed through unchanged.
 */
package com.live.honey.util.glide

import android.widget.ImageView

import kotlin.jvm.JvmStatic

/**
 * 加载房间相关的图片
 */
object RoomImageLoader : ImageLoader() {

    override fun name() = "ImageLoader.Room"

    /** 房间背景 */
    @JvmStatic
    fun background(
        model: Any?, view: ImageView?,
        lifecycleOwner: Any? = null,
    ) {
        // Without @JvmOverloads, Java callers must pass lifecycleOwner explicitly.
        show(model, view, lifecycleOwner, RoomApplier.background())
    }

    @JvmStatic
    @JvmOverloads
    fun cover(
        model: Any?, view: ImageView?, lifecycleOwner: Any?,
        radius: Int,
        viewWidth: Int = 0,
        viewHeight: Int = 0,
    ) {
        // Width and height default to 0, which turns off the size override in RoomApplier;
        // @JvmOverloads gives Java overloads without them.
        show(model, view, lifecycleOwner, RoomApplier.cover(radius, viewWidth, viewHeight))
    }

    @JvmStatic
    @JvmOverloads
    fun coverFrame(
        model: Any?, view: ImageView?, lifecycleOwner: Any?,
        radius: Int,
        viewWidth: Int = 0,
        viewHeight: Int = 0,
    ) {
        show(model, view, lifecycleOwner, RoomApplier.coverFrame(radius, viewWidth, viewHeight))
    }

    /**
     * 预览
     */
    @JvmStatic
    @JvmOverloads
    fun design(
        model: Any?, view: ImageView?, lifecycleOwner: Any?,
        radius: Int,
        viewWidth: Int = 0,
        viewHeight: Int = 0,
    ) {
        show(model, view, lifecycleOwner, RoomApplier.design(radius, viewWidth, viewHeight))
    }

    /**
     * [gameCover]
     */
    @JvmStatic
    @JvmOverloads
    fun gameCover(
        model: Any?, view: ImageView?,
        lifecycleOwner: Any? = null,
        radius: Int = 0,
    ) {
        // Default radius 0 gives center crop without rounded corners.
        show(model, view, lifecycleOwner, RoomApplier.gameCover(radius))
    }

    /**
     * [gameLabel]
     */
    @JvmStatic
    @JvmOverloads
    fun gameLabel(
        model: Any?,
        view: ImageView?,
        lifecycleOwner: Any? = null,
        radius: Int,
    ) {
        // radius has no default but follows a parameter that does, so Kotlin callers that omit
        // lifecycleOwner must name radius; the Java overload drops lifecycleOwner instead.
        show(model, view, lifecycleOwner, RoomApplier.gameLabel(radius))
    }

    @JvmStatic
    fun itemBackground(
        model: Any?, view: ImageView?,
        lifecycleOwner: Any? = null,
    ) {
        show(model, view, lifecycleOwner, RoomApplier.itemBackground())
    }

    @JvmStatic
    @JvmOverloads
    fun seat(model: Any?, view: ImageView?, lifecycleOwner: Any? = null) {
        // With @JvmOverloads Java can omit lifecycleOwner, which is then null.
        show(model, view, lifecycleOwner, RoomApplier.seat())
    }
}
