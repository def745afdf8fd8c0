/*
 * Works out where the transcoded copy of the source image lives, in a folder under Glide's photo
 * cache, and stores that path in targetFile. The file name joins the group and the source
 * extension with a SHA-256 hex of a key built from the device performance level, the quality
 * settings and the resource URL. A change to any of these therefore gives a new name. An existing
 * file returns Success with the size saving; otherwise it returns Fallback with targetFile set for
 * the transcoder step.
 */
package com.live.honey.module.webview.interceptor.provider.task

import android.content.Context
import com.bumptech.glide.Glide
import com.live.honey.perf.level.QualityLevel
import com.live.honey.module.webview.interceptor.provider.WebResourceContext
import com.live.honey.util.ContactsUtils
import com.welvavik.core.resource.ResourceTaskResult
import com.blankj.utilcode.util.FileUtils
import okio.ByteString.Companion.encodeUtf8
import java.io.File
import java.util.Locale

class WebpCacheTask(private val context: Context, private val cacheDirName: String?) : AbstractResourceTask() {

    private val defaultCacheDirName = "cache_webp"

    override val taskName: String
        get() = "targetCache"

    override fun process(
        resourceContext: WebResourceContext
    ): ResourceTaskResult<WebResourceContext> {
        val sourceFile = resourceContext.sourceFile
        if (sourceFile == null || !FileUtils.isFileExists(sourceFile)) {
            return this.fail(resourceContext, "input invalid", null)
        }

        val dirName = cacheDirName ?: defaultCacheDirName
        // When ContactsUtils.isEnabled() is true, ".debug" is appended to the folder name, so the
        // two modes never share cached files.
        val cacheDir = File(
            Glide.getPhotoCacheDir(context),
            "$dirName${if (ContactsUtils.isEnabled()) ".debug" else ""}"
        )

        if (!FileUtils.createOrExistsDir(cacheDir)) {
            return this.fail(
                resourceContext, message = "failed to create target file cache dir", null
            )
        }

        // Lowercased with Locale.ENGLISH so that the key stays the same under any device locale.
        val wrapperPerformance = QualityLevel.getConfiguration().devicePerformance.name.lowercase(Locale.ENGLISH)
        val qualityConfig = resourceContext.qualityConfig

        val extension = resourceContext.sourceFormat.extension
        var targetFileName = "${resourceContext.group}_$extension"
        // qualityConfig enters the key through its string form, so two configs that print alike
        // share one cache entry.
        var fileNameIdentityKey = "${wrapperPerformance}_${qualityConfig}_${resourceContext.variant}"

        // In this mode the performance level and settings move into the readable part of the name
        // and only the URL is hashed, giving names such as group_ext_level_config_hash.
        if (ContactsUtils.isEnabled()) {
            targetFileName = "${resourceContext.group}_${extension}_${wrapperPerformance}_$qualityConfig"
            fileNameIdentityKey = resourceContext.variant.toString()
        }

        val targetFile = File(
            cacheDir, "${targetFileName}_${fileNameIdentityKey.encodeUtf8().sha256().hex()}"
        )
        val destExists = FileUtils.isFileExists(targetFile)

        // targetFile is set on both branches. On a hit the ratio is 1 minus target/source, so a
        // 1000-byte source with a 400-byte target prints 0.60. A zero-length source gives a
        // non-numeric ratio rather than an exception, since this is double division.
        return if (destExists) {
            val sourceFileLength = sourceFile.length()
            val targetFileLength = targetFile.length()
            taskContextTarget(resourceContext, targetFile)
            this.success(
                resourceContext,
                "target file cache hit, compress ratio: ${
                    String.format(
                        "%.2f",
                        1 - (targetFileLength.toDouble() / sourceFileLength)
                    )
                }, fileSource: $sourceFileLength, fileTarget: $targetFileLength"
            )
        } else {
            taskContextTarget(resourceContext, targetFile)
            this.fallback(resourceContext, "target file cache not found, triggering async native webp transcoder")
        }
    }

    private fun taskContextTarget(resourceContext: WebResourceContext, targetFile: File) {
        resourceContext.targetFile = targetFile
    }
}
