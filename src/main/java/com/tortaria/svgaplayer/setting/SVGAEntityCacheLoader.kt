/*
 * Process-wide cache of SVGAVideoEntity objects keyed by string and held through weak references
 * in an LruCache, so the garbage collector can still reclaim them. Callers reach the singleton
 * through get(), store with addCache and read with getEntity, while forwarded onLowMemory and
 * onTrimMemory calls shrink or empty it.
 */
package com.tortaria.svgaplayer.setting

import android.content.ComponentCallbacks2
import android.util.LruCache
import com.tortaria.svgaplayer.SVGAVideoEntity
import java.lang.ref.WeakReference

/**
 * 内存脚本缓存
 *
 */
class SVGAEntityCacheLoader private constructor() {
    /**
     * Counts entries, not bytes, because LruCache's sizeOf is not overridden.
     */
    private var mMaxSize = SVGAAdapterContainer.mMaxSize
    private val mCache: LruCache<String, WeakReference<SVGAVideoEntity>> = LruCache(mMaxSize)

    companion object {
        private var instance: SVGAEntityCacheLoader? = null

        fun get(): SVGAEntityCacheLoader {
            if (instance == null) {
                synchronized(SVGAEntityCacheLoader::class) {
                    if (instance == null) {
                        instance = SVGAEntityCacheLoader()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * 内存不足的时候移除缓存
     */
    private fun trimMemory(level: Int) {
        when {
            // From BACKGROUND upward everything is cleared; from UI_HIDDEN below that, or at
            // RUNNING_CRITICAL, half the max is kept (10 gives 5); other levels change nothing.
            level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> clearMemory()
            level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN ||
                level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL
            -> mCache.trimToSize(mMaxSize / 2)
        }
    }

    fun onLowMemory() {
        clearMemory()
    }

    fun onTrimMemory(level: Int) {
        trimMemory(level)
    }

    /**
     * 调整缓存大小
     */
    fun resize(maxSize: Int) {
        mMaxSize = maxSize
        mCache.resize(maxSize)
    }

    /**
     * 缓存视频资源
     */
    fun addCache(key: String, entity: SVGAVideoEntity) {
        mCache.put(key, WeakReference(entity))
    }

    /**
     * 清除内存中的缓存
     */
    fun clearMemory() {
        mCache.trimToSize(0)
    }

    /**
     * 获取内存中未被回收的视频
     */
    fun getEntity(key: String) = mCache[key]?.get()
}
