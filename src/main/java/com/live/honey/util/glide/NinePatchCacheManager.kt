/*
 * Downloads images with Glide, turns them into centre-stretching nine-patch drawables and sets
 * them as view backgrounds, caching the converted bitmap and chunk per URL.
 * loadNinePatchBackground first records the URL requested for the view and uses a cached entry if
 * its bitmap is not recycled. Otherwise it loads the bitmap, copies it, builds and validates the
 * chunk, caches the result and applies it. The requestedUrls map makes a late callback skip a view
 * that has since asked for a different URL.
 */
package com.live.honey.util.glide

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elmelin.hiui.HJLOG
import com.live.honey.util.ninepatchchunk.NinePatchChunk
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

object NinePatchCacheManager{

    /**
     * Density given to copied bitmaps. At 320, a 100px-wide image on a 480dpi screen is drawn 100
     * × 480 / 320 = 150px wide.
     */
    private const val DEFAULT_DENSITY = 320

    class CacheEntry(val bitmap: Bitmap, val chunkBytes: ByteArray)

    /**
     * Keyed by image URL; entries stay until clearCache is called.
     */
    private val cacheMap = ConcurrentHashMap<String, CacheEntry>()

    /**
     * The url most recently requested for each view, so only that url's image is applied to it.
     */
    private val requestedUrls = Collections.synchronizedMap(WeakHashMap<View, String>())

    @JvmStatic
    fun clearCache() {
        cacheMap.clear()
    }

    private fun applyNinePatchDrawable(view: View, entry: CacheEntry) {
        val resources = view.context.resources
        // A new drawable is built on each call, with an empty padding rect and no name, so views
        // share only the bitmap and the chunk.
        val ninePatchDrawable = NinePatchDrawable(
            resources,
            entry.bitmap,
            entry.chunkBytes,
            Rect(),
            null
        )
        // Scales the drawable from the bitmap's density to the screen density.
        ninePatchDrawable.setTargetDensity(resources.displayMetrics)
        view.background = ninePatchDrawable
    }

    /**
     * @param context 上下文
     * @param viewRef View.background only
     * @param imageUrl 图片地址
     * @param targetDensity 图片密度
     */
    @JvmStatic
    @JvmOverloads
    fun loadNinePatchBackground(
        context: Any?,
        viewRef: WeakReference<View?>?,
        imageUrl: String?,
        targetDensity: Int = DEFAULT_DENSITY
    ) {
        if (context == null || viewRef == null) return
        if (viewRef.get() == null) return
        if (imageUrl.isNullOrEmpty()) return
        // Recorded before the cache lookup, so a still-pending load for an earlier URL will not
        // overwrite this view.
        viewRef.get()?.let { requestedUrls[it] = imageUrl }

        // 1. 查缓存
        cacheMap[imageUrl]?.let {
            // A recycled cached bitmap is not used. The code falls through, downloads the image
            // again and replaces the entry.
            if (!it.bitmap.isRecycled) {
                viewRef.get()?.let { view ->
                    applyNinePatchDrawable(view, it)
                }
                return
            }
        }

        try {
            // 2. Glide 下载
            ImgLoadUtil.with(context).asBitmap().load(imageUrl).into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // If the view has been collected, nothing is cached or applied.
                    val view = viewRef.get() ?: return

                    // The copy is independent of Glide's bitmap, so the empty onLoadCleared leaves
                    // the cached entry intact when Glide clears its own resource.
                    try {
                        // 3. 复制 Bitmap
                        val mutableBitmap = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)
                            ?: return
                        mutableBitmap.density = targetDensity

                        // 4. 生成 9-Patch 数据
                        val chunk = NinePatchChunk.createCenterStretchingChunk(
                            mutableBitmap,
                            Rect()
                        )

                        NinePatchChunk.createColorsArrayAndSet(
                            chunk,
                            mutableBitmap.width,
                            mutableBitmap.height
                        )

                        val byteArray = chunk.toBytes()

                        // A chunk that fails the platform check is dropped without being cached or
                        // applied.
                        if (!NinePatch.isNinePatchChunk(byteArray)) return

                        val entry = CacheEntry(mutableBitmap, byteArray!!)
                        // Cached before the URL check, so another view that later requests the
                        // same URL can reuse the entry.
                        cacheMap[imageUrl] = entry

                        // Applied only if this URL is still the latest one requested for the view.
                        if (requestedUrls[view] == imageUrl) applyNinePatchDrawable(view, entry)

                    } catch (e: Exception) {
                        HJLOG.logThrowable("img-LoadError", "NinePatch cache create failed", e)
                    }
                }
            })
        } catch (e: Exception) {
            HJLOG.logThrowable("img-LoadError", "NinePatch Glide load failed", e)
        }
    }
}
