/*
 * Process-wide cache from string keys to views, backed by a ConcurrentHashMap so calls from
 * several threads can share it.
 */
package com.live.honey.live.utils

import android.view.View
import java.util.concurrent.ConcurrentHashMap

/**
 * 用户直播间view缓存
 */
object RoomViewCacheUtils {

    // 缓存
    private val viewCache: ConcurrentHashMap<String, View?> = ConcurrentHashMap<String, View?>()

    /**
     * 根据key获取view
     */
    fun getView(key: String): View? {
        try {
            // The mapping function returns null, so computeIfAbsent stores nothing and this yields
            // the cached view or null.
            return viewCache.computeIfAbsent(key) { null }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 存储view
     */
    fun putView(key: String, view: View?) {
        // ConcurrentHashMap rejects null values, so a null view is ignored and any earlier entry
        // for the key stays.
        if (view == null)
            return
        viewCache.put(key, view)
    }

    /**
     * 删除view
     */
    fun removeView(key: String) {
        viewCache.remove(key)
    }

    /**
     * 清空view
     */
    fun clearCache() {
        viewCache.clear()
    }


    /**
     * 获取缓存大小
     */
    fun getCacheSize(): Int {
        return viewCache.size
    }
}
