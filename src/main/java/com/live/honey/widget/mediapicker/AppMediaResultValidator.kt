/*
 * Checks picked media URIs against the picker config's filter and returns Ok or Failed with a
 * user-facing reason. validate picks a check by filter type, and any other type passes. Only the
 * GIF check reads the files: on the IO dispatcher it gets each URI's MIME type and size through
 * the content resolver and stops at the first oversized GIF. The all-image and static-image checks
 * return Ok without reading the URIs.
 */
package com.live.honey.widget.mediapicker

import android.content.Context
import android.net.Uri
import com.live.honey.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

object AppMediaResultValidator {

    suspend fun validate(
        context: Context,
        uris: List<Uri>,
        config: AppMediaPickerConfig
    ): ValidationResult {
        return when (config.appMediaFilter.filterType) {
            AppMediaFilter.ImageAll.filterType -> validateAllImage(context, uris, config)
            AppMediaFilter.ImageGif.filterType -> validateGifImage(context, uris, config)
            AppMediaFilter.ImageStatic.filterType -> validateStaticImage(context, uris, config)
            else -> ValidationResult.Ok
        }
    }

    sealed class ValidationResult {
        object Ok : ValidationResult()
        data class Failed(val reason: String) : ValidationResult()
    }

    suspend fun validateAllImage(
        context: Context,
        uris: List<Uri>,
        config: AppMediaPickerConfig
    ): ValidationResult = withContext(Dispatchers.IO) {
        return@withContext ValidationResult.Ok
    }

    suspend fun validateGifImage(
        context: Context,
        uris: List<Uri>,
        config: AppMediaPickerConfig
    ): ValidationResult = withContext(Dispatchers.IO) {
        // A limit of zero or below falls back to 1,572,864 bytes (1.5 MiB).
        val maxBytes = config.appMediaFilter.maxFileBytes.takeIf { it > 0 } ?: 1_572_864L
        uris.forEach { uri ->
            val mimeType = context.contentResolver.getType(uri) ?: return@forEach
            // URIs with no known type or a non-GIF type are skipped.
            if (!mimeType.lowercase(Locale.ROOT).contains("gif")) return@forEach
            // Size is null when the descriptor can't be opened or reading it throws, and such GIFs
            // pass.
            val size = try {
                context.contentResolver.openFileDescriptor(uri, "r")?.use { pfd -> pfd.statSize }
            } catch (_: Exception) { null }
            // Only strictly larger files fail: with the default limit, a 2,000,000-byte GIF fails
            // and a 1,572,864-byte one passes.
            if (size != null && 1 <= maxBytes && maxBytes < size) {
                return@withContext ValidationResult.Failed(context.getString(R.string.text_gif_size_limit))
            }
        }
        return@withContext ValidationResult.Ok
    }

    suspend fun validateStaticImage(
        context: Context,
        uris: List<Uri>,
        config: AppMediaPickerConfig
    ): ValidationResult = withContext(Dispatchers.IO) {
        return@withContext ValidationResult.Ok
    }
}
