/*
 * Decides whether a picker output path can be written. Paths under the app's cache or files
 * directory always pass. For other paths, only devices on Android 10 or lower need the
 * WRITE_EXTERNAL_STORAGE grant.
 */
package com.live.honey.widget.mediapicker

import android.Manifest
import android.content.Context
import android.os.Build
import com.permissionx.guolindev.PermissionX
import kotlin.jvm.JvmStatic

/**
 * Picker 路径可写判断：App 内部目录可直接写；Android 10 及以下需存储写权限；Android 11 及以上直接视为可写。
 */
object StoragePermissionForPicker {

    /**
     * 判断 path 是否位于 App 的 cache 或 files 目录下。
     */
    @JvmStatic
    fun isInAppStorage(context: Context, path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val cacheDir = context.cacheDir?.absolutePath ?: ""
        val filesDir = context.filesDir?.absolutePath ?: ""
        // Compares absolute path strings by prefix, without resolving them first.
        return path.startsWith(cacheDir) || path.startsWith(filesDir)
    }

    /**
     * 判断目标路径是否可写。
     */
    @JvmStatic
    fun isPathWritable(context: Context, path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        if (isInAppStorage(context, path)) return true
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            return PermissionX.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        return true
    }
}
