/*
 * Wraps ImgLoadUtil's show, bitmap, file and preload calls behind a shared URL check and shared
 * error reporting, for subclasses that supply a log name. Each public load method builds a tag
 * from the applier scene, the URL and the context. It rejects anything that is not an http or
 * https string, then delegates to ImgLoadUtil inside a try block, so exceptions are reported
 * through ImageLoaderReporter instead of being thrown. The three Safety helpers run a block
 * directly on the main thread, and on any other thread they serialise it on a lock kept for that
 * kind of operation.
 */
package com.live.honey.util.glide

import android.graphics.Bitmap
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.Priority
import com.elmelin.hiui.HJLOG
import java.io.File
import java.util.Locale

/**
 * 共性能力
 * - show、asBitmap、asFile、preload
 */
abstract class ImageLoader {
    /**
     * One lock per operation kind, so background bitmap, file and preload work waits only for
     * other work of the same kind.
     */
    private val asBitmapSyncLock = Any()
    private val asFileSyncLock = Any()
    private val preloadSyncLock = Any()

    /**
     * 获取图片加载器名字，便于 logcat 过滤。
     */
    abstract fun name(): String

    /**
     * 判断图片地址是否包含指定后缀（小写或英文大写形式）。
     */
    private fun postfix(url: Any?, suffix: String): Boolean {
        // A null url counts as a match. Otherwise the suffix and its English uppercase form are
        // searched anywhere in the string, so ".png" matches "a.PNG?x=1".
        return url?.toString()?.let {
            it.contains(suffix) || it.contains(suffix.uppercase(Locale.ENGLISH))
        } ?: true
    }

    /**
     * 判断图片地址是否包含“.gif”或“.GIF”。
     */
    fun isGif(url: Any?): Boolean {
        // Null counts as a GIF, and the test is a plain substring search, so "x.gif.jpg" also
        // returns true.
        return url?.toString()?.let {
            it.contains(".gif") || it.contains(".GIF")
        } ?: true
    }

    /**
     * 【自主防御】校验图片地址，避免空指针！
     */
    private fun verifyImageUrl(url: Any?, tag: String): Boolean {
        return url?.toString().orEmpty().let {
            it.isNotEmpty() && (it.startsWith("http://") || it.startsWith("https://")).also { result ->
                if (result) {
                    HJLOG.debug(name(), tag)
                } else {
                    HJLOG.error(name(), "$tag [Invalid image url]")
                    ImageLoaderReporter.exception(
                        name() + "." + tag + " [Invalid image url]",
                        IllegalArgumentException("Invalid image url")
                    )
                }
            }
        }
    }

    fun asBitmapSafety(handler: () -> Unit) {
        // On the main thread the handler runs without locking, so it never waits on a background
        // thread holding asBitmapSyncLock. On other threads the calls run one at a time.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            handler()
        } else synchronized(asBitmapSyncLock) {
            handler()
        }
    }

    fun asFileSafety(handler: () -> Unit) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            handler()
        } else synchronized(asFileSyncLock) {
            handler()
        }
    }

    fun preloadSafety(handler: () -> Unit) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            handler()
        } else synchronized(preloadSyncLock) {
            handler()
        }
    }

    /**载入并显示图片*/
    fun show(context: Any?, targetView: ImageView?, url: Any?, applier: OptionsApplier) {
        val tag = "[show] ${applier.applierScene}, url=$url, $context"
        try {
            // An invalid URL returns quietly, because verifyImageUrl has already logged and
            // reported it.
            if (!verifyImageUrl(url, tag)) return
            ImgLoadUtil.show(context, targetView, url, applier)
        } catch (e: Exception) {
            ImageLoaderReporter.exception(name() + "." + tag, e)
        }
    }

    /**载入图片，转换成Bitmap*/
    fun asBitmap(context: Any?, url: Any?, applier: OptionsApplier): Bitmap? {
        val tag = "[asBitmap] ${applier.applierScene}, url=$url, $context"
        // Any exception from the load is reported with the tag and then null is returned. Callers
        // get null both for an invalid URL and for a failed load.
        try {
            if (!verifyImageUrl(url, tag)) return null
            return ImgLoadUtil.asBitmap(context, url, applier)
        } catch (e: Exception) {
            ImageLoaderReporter.exception(name() + "." + tag, e)
        }
        return null
    }

    /**载入图片，转换成File*/
    fun asFile(context: Any?, url: Any?, applier: OptionsApplier): File? {
        val tag = "[asFile] ${applier.applierScene}, url=$url, $context"
        try {
            if (!verifyImageUrl(url, tag)) return null
            return ImgLoadUtil.asFile(context, url, applier)
        } catch (e: Exception) {
            ImageLoaderReporter.exception(name() + "." + tag, e)
        }
        return null
    }

    /**加载图片到文件缓存。*/
    fun asFilePreload(context: Any?, imageUrl: Any?, applier: OptionsApplier): File? {
        val tag = "[asFilePreload] ${applier.applierScene}, url=$imageUrl, $context"
        try {
            if (!verifyImageUrl(imageUrl, tag)) return null
            ImgLoadUtil.asFilePreload(context, imageUrl, applier)
        } catch (e: Exception) {
            ImageLoaderReporter.exception(name() + "." + tag, e)
        }
        return null
    }

    /**预载图片*/
    fun preload(imageUrls: List<Any>, applier: OptionsApplier) {
        // Priority is set once on the applier's options before the loop, so every URL in the list
        // loads at low priority.
        applier.infraOptions.priority(Priority.LOW)
        for (imageUrl in imageUrls) {
            val tag = "[preload] ${applier.applierScene}, url=$imageUrl"
            try {
                // A bad entry or a failing load is reported and skipped, so one URL cannot stop
                // the rest of the list.
                if (!verifyImageUrl(imageUrl, tag)) continue
                ImgLoadUtil.preload(imageUrl, applier)
            } catch (e: Exception) {
                ImageLoaderReporter.exception(name() + "." + tag, e)
            }
        }
    }
}
