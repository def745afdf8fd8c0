/*
 * Copies picker content URIs into per-scene folders under the app cache's media_picker directory,
 * and later cleans that directory. getPathOrCopy runs the copy on the IO dispatcher and flattens
 * the result to a path and MIME type pair. Callers register paths they no longer need with
 * markForDeletion, which appends them to a .del list. cleanupStaleCache later deletes the listed
 * files, writes back the ones it could not delete, and sweeps files outside the scene subfolders.
 * The list file name and the media_picker folder layout are shared by all three paths, so they
 * must stay identical everywhere.
 */
package com.live.honey.widget.mediapicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.elmelin.hiui.HJLOG
import com.welvavik.core.app.AppContext
import com.blankj.utilcode.util.FileUtils
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.mobile.android.track.LogLevel
import live.mobile.android.track.Tracker
import okio.ByteString.Companion.encodeUtf8

object MediaUriToCache {
    /** 待删除缓存清单文件名 */
    private const val CACHE_ARMOR_FILE_NAME = "media_picker.del"

    /** 场景子目录关键词，位于其下的文件在扫描时保留 */
    private val sceneKeywords = listOf("im_chat_1v1", "im_chat_group", "room_im_chat")

    /**
     * Pairs the written cache file with the MIME type it should be reported as, which differs from
     * the source type when a GIF was re-encoded.
     */
    data class CacheResult(val file: File?, val mimeType: String?)

    /** 记录连续调用时避免文件名冲突 */
    private val counter = AtomicInteger(0)

    /**
     * 清理 media_picker 缓存目录。
     *
     * 1) 删除 .del 清单中登记的文件，删不掉的重新写回清单；
     * 2) 删除不在场景子目录（im_chat_1v1 / im_chat_group / room_im_chat）下的文件
     *    （清单文件本身除外），以及空目录。
     */
    fun cleanupStaleCache(context: android.content.Context) {
        val dir = java.io.File(context.cacheDir, "media_picker")
        if (!dir.isDirectory) return
        // 1) 处理 .del 清单：删除能删的，剩余的清单重新写入
        val delFile = java.io.File(dir, "media_picker.del")
        // Each line of the list is one absolute path, and a list that cannot be read is treated as
        // empty.
        if (delFile.exists() && delFile.isFile) {
            val registeredPaths = try {
                delFile.readLines().map { it.trim() }.filter { it.isNotEmpty() }
            } catch (e: Exception) {
                emptyList()
            }
            val stillRegistered = mutableListOf<String>()
            registeredPaths.forEach { path ->
                val target = path.trim()
                if (target.isEmpty()) return@forEach
                try {
                    // File.delete also returns false for a path that no longer exists, so such
                    // entries are written back as well.
                    val deleted = File(target).delete()
                    if (deleted) HJLOG.instance.debug("MediaUriToCache", "[marked] picker cache file deleted: $target")
                    else stillRegistered.add(target)
                } catch (e: Exception) {
                    stillRegistered.add(target)
                }
            }
            HJLOG.instance.debug("MediaUriToCache", "[remaining] picker cache file: ${registeredPaths.size} > ${stillRegistered.size}, remaining=$stillRegistered")

            try {
                // Overwriting the list with only the survivors means, for example, that three
                // registered paths with one still undeletable leave a one-line list.
                delFile.writeText(stillRegistered.joinToString("\n"))
            } catch (e: Exception) {
                // 写回失败时忽略
            }
        }
        // 2) 扫描目录下所有文件与子目录
        FileUtils.listFilesInDir(dir, true)?.forEach { file ->
            if (file.isFile) {
                val path = file.absolutePath
                // 是否 .del清单
                val isDelFile = path.contains(CACHE_ARMOR_FILE_NAME)
                // 是否位于场景子目录下
                val isSceneFile = (sceneKeywords.any { keyword -> path.contains(keyword) })
                // 判断文件是否符合删除条件，删除成功后打印日志
                if (!isDelFile && !isSceneFile && FileUtils.delete(file)) {
                    HJLOG.instance.debug("MediaUriToCache", "[scene] picker cache file deleted: ${file.absolutePath}")
                }
            }
            // The recursive listing includes directories. Only those that are empty at the moment
            // they are checked are removed, so a folder emptied later in this same sweep may
            // remain until the next run.
            if (file.isDirectory) {
                val files = file.listFiles()
                if (files != null && files.isEmpty()) {
                    if (FileUtils.delete(file)) HJLOG.instance.debug("MediaUriToCache", "[scene] picker cache empty dir deleted: ${file.absolutePath}")
                }
            }
        }
    }

    /**
     * 在 IO 线程将 uri 复制到缓存，返回 (绝对路径, mimeType)；失败返回 null。
     */
    suspend fun getPathOrCopy(config: AppMediaPickerConfig, uri: Uri): Pair<String?, String?>? {
        // Returns null when the copy fails; otherwise the path part is null only if the result
        // carries no file.
        return withContext(Dispatchers.IO) {
            val cacheResult = copyUriToCache(config, uri) ?: run {
                return@withContext null
            }
            val path = cacheResult.file?.absolutePath
            cacheResult.let {
                path to it.mimeType
            }
        }
    }

    /**
     * 将 content URI 复制到应用私有缓存目录，返回缓存文件与 mimeType。
     * GIF 按静态帧处理，转为 JPEG 静态图（仅过滤模式下）。
     *
     * 性能：单次 URI 复制是 I/O 操作，必须放在非主线程，否则会阻塞 UI。
     */
    private fun copyUriToCache(config: AppMediaPickerConfig, uri: Uri): CacheResult? {
        val context = AppContext.getContext() ?: return null
        // The scene subfolder is the containment root. The URI's path is appended beneath it and
        // used as a directory, not as the file name.
        val sceneDir = File(context.cacheDir, "media_picker" + File.separator + config.requestScene)
        val dest = uri.path?.let { File(context.cacheDir,"media_picker" + File.separator + config.requestScene + File.separator + it) } ?: return null
        // The canonical-path check rejects a destination that resolves outside the scene folder,
        // for example a URI path containing '..' segments.
        if (!isWithinDir(sceneDir, dest)) return null
        if (!dest.exists() && !dest.mkdirs()) return null

        // 基于时间戳 + 递增计数器生成唯一文件名，避免连续调用时哈希碰撞导致文件覆盖
        val storageName = "${uri.path}_${System.currentTimeMillis()}_${counter.incrementAndGet()}".encodeUtf8().sha256().hex()
        val outDest = File(dest, storageName)

        val mimeType = context.contentResolver.getType(uri) ?: ""
        val cacheResult = try {
            // Re-encoding happens only when the default filter is on and the resolved type
            // contains gif. BitmapFactory yields a single frame, which is written as quality-100
            // JPEG and reported as image/jpeg.
            if (config.isDefaultFilter && mimeType.lowercase().contains("gif")) {
                context.contentResolver.openInputStream(uri)?.use { input ->
                    val bitmap = BitmapFactory.decodeStream(input) ?: return@use null
                    try {
                        outDest.outputStream().use { out -> bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out) }
                    } finally {
                        // Recycling in finally releases the bitmap's pixels even if compression
                        // throws.
                        bitmap.recycle()
                    }
                    CacheResult(outDest, "image/jpeg")
                } ?: return null
            } else {
                context.contentResolver.openInputStream(uri)?.use { input ->
                    outDest.outputStream().use { out -> input.copyTo(out) }
                    CacheResult(outDest, mimeType)
                } ?: return null
            }
        } catch (e: Exception) {
            null
        }

        // This log is reached on success or after an exception. It is skipped when the stream or
        // the decoded bitmap is null, because those paths return early.
        Tracker.getDefaultTracker()
            .setName("MediaUriToCache")
            .log(LogLevel.DEBUG, "uri to cache file result: $mimeType, $uri -> ${cacheResult?.mimeType}, ${cacheResult?.file}")
        return cacheResult
    }

    /**
     * A target counts as inside when it equals the base or lies below it after a full separator.
     * The separator stops a sibling such as media_picker/room2 from matching a base of
     * media_picker/room. Paths that fail to resolve count as outside.
     */
    private fun isWithinDir(base: File, target: File): Boolean {
        return try {
            val basePath = base.canonicalPath
            val targetPath = target.canonicalPath
            targetPath == basePath || targetPath.startsWith(basePath + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Only records the path and ignores a blank one; nothing is deleted until cleanupStaleCache
     * runs.
     */
    fun markForDeletion(imageCache: String) {
        if (imageCache.isBlank()) return
        val context: Context = AppContext.getContext()!!
        val dir = File(context.cacheDir, "media_picker")
        if (!dir.exists()) dir.mkdirs()
        val delFile = File(dir, CACHE_ARMOR_FILE_NAME)
        if (!delFile.exists()) delFile.createNewFile()

        // 记录缓存路径到 .del 清单，由 cleanupStaleCache 删除
        try {
            delFile.appendText(imageCache + "\n")
        } catch (e: Exception) {
            // 写入失败时忽略
        }
    }
}
