/*
 * Resolves app storage directory paths once and caches them in lazy values, so each getter
 * computes its path on first use and returns that same string afterwards. The internal files dir
 * comes from AppContext; the external files, cache and storage paths come from PathUtils. The
 * methods ending in 2 are @JvmStatic wrappers for Java callers. getExternalSubDirPath builds the
 * subpaths that DirHelper names, and logAllDirs writes every path, including DirHelper's log dirs,
 * into one log line.
 */
package com.live.honey.util

import android.text.TextUtils
import android.util.Log
import com.welvavik.core.app.AppContext
import com.blankj.utilcode.util.PathUtils
import java.io.File

/**
 * Context dir helper
 */
object ContextDirWrapper {
    @JvmStatic
    fun logAllDirs() {
        val filesDirPathStr = "filesDir: ${getFilesDirPath()} \n"
        val extraFilesDirPathStr = "externalFilesDir: ${getExternalFilesDirPath()} \n"
        val externalCacheDirPathStr = "externalCacheDir: ${getExternalCacheDirPath()} \n"
        val externalStoragePathStr = "externalStoragePath: ${getExternalStorageDirPath()} \n"

        val agoraLogPathStr = "agoraLogPath: ${DirHelper.getAgoraLogDir()} \n"
        val zegoLogPath = "zegoLogPath: ${DirHelper.getZegoLogDir()} \n"

        val logText = filesDirPathStr + extraFilesDirPathStr + externalCacheDirPathStr +
                externalStoragePathStr + agoraLogPathStr + zegoLogPath
        Log.i("ContextDir", logText)
    }

    /**
     * lazy uses its default synchronized mode, so each path is computed once even with concurrent
     * callers, and whatever the first computation returned stays cached for the process lifetime.
     */
    private val filesDirPathLazy = lazy {
        computeFilesDirPath()
    }

    private val externalFilesDirPathLazy = lazy {
        computeExternalFilesDirPath()
    }

    private val externalCacheDirPathLazy = lazy {
        computeExternalCacheDirPath()
    }

    private val externalStoragePathLazy = lazy {
        computeExternalStoragePath()
    }

    fun getFilesDirPath(): String {
        return filesDirPathLazy.value
    }

    fun getExternalFilesDirPath(): String {
        return externalFilesDirPathLazy.value
    }

    fun getExternalCacheDirPath(): String {
        return externalCacheDirPathLazy.value
    }

    fun getExternalStorageDirPath(): String {
        return externalStoragePathLazy.value
    }

    @JvmStatic
    fun getFilesDirPath2(): String {
        return getFilesDirPath()
    }

    @JvmStatic
    fun getExternalCacheDirPath2(): String {
        return getExternalCacheDirPath()
    }

    @JvmStatic
    fun getExternalSubDirPath(subDirName: String?): String {
        // A null or empty name gives the base dir; otherwise the separator and name are appended,
        // e.g. base "/x/files" with "log/agora" gives "/x/files/log/agora". No directory is
        // created.
        return if (TextUtils.isEmpty(subDirName)) {
            getExternalFilesDirPath()
        } else {
            "${getExternalFilesDirPath()}${File.separatorChar}${subDirName}"
        }
    }

    @JvmStatic
    fun getExternalStorageDirPath2(): String {
        return getExternalStorageDirPath()
    }

    private fun computeFilesDirPath(): String {
        // Needs AppContext.context to be set before the first call to getFilesDirPath.
        return AppContext.context.filesDir.path
    }

    private fun computeExternalFilesDirPath(): String {
        return PathUtils.getExternalAppFilesPath()
    }

    private fun computeExternalCacheDirPath(): String {
        return PathUtils.getExternalAppCachePath()
    }

    private fun computeExternalStoragePath(): String {
        return PathUtils.getExternalStoragePath()
    }
}
