/*
 * Registers one system photo-picker launcher for each supported selection count when the object is
 * built, and later starts the launcher that matches the config. launch stores a one-shot callback
 * and sends an image-only or GIF-only request. The picker result returns through onSingleUriResult
 * or onMultipleUrisResult into onUrisSelected. That method validates the URIs, resolves each one
 * to a path and display name inside the given scope, and hands back an Intent on the main
 * dispatcher. AndroidX only allows registerForActivityResult calls before the caller reaches
 * STARTED, so construction must happen early.
 */
package com.live.honey.widget.mediapicker

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.SparseArray
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.talvetra.image.imagepicker.MimeType
import com.talvetra.image.imagepicker.internal.entity.SelectionSpec
import com.welvavik.core.toast.Toaster
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppMediaLauncher(
    private val context: Context,
    private val caller: ActivityResultCaller
) {

    /**
     * Single shared slot that launch sets and each picker result clears, so a second launch before
     * the first result arrives replaces the first caller's callback.
     */
    private var resultCallback: ((List<Uri>) -> Unit)? = null

    private val launchers: SparseArray<ActivityResultLauncher<PickVisualMediaRequest>>

    init {
        val map = SparseArray<ActivityResultLauncher<PickVisualMediaRequest>>()
        selectionCounts.forEach { maxCount ->
            val launcher = if (1 == maxCount) {
                caller.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                    onSingleUriResult(uri)
                }
            } else {
                // The multi-item contract receives the clamped limit, but the map key stays the
                // raw count, which is what launch looks up.
                val clamped = MainlineDetector.clampPickLimit(maxCount)
                caller.registerForActivityResult(
                    ActivityResultContracts.PickMultipleVisualMedia(clamped)
                ) { uris ->
                    onMultipleUrisResult(uris)
                }
            }
            map.put(maxCount, launcher)
        }
        launchers = map
    }

    private fun onSingleUriResult(uri: Uri?) {
        // A cancelled single pick gives null, which becomes an empty list so onUrisSelected treats
        // it the same as an empty multi-pick.
        resultCallback?.invoke(if (uri != null) listOf(uri) else emptyList())
        resultCallback = null
    }

    private fun onMultipleUrisResult(uris: List<Uri>) {
        resultCallback?.invoke(uris)
        resultCallback = null
    }

    private fun onUrisSelected(
        callback: (Intent?) -> Unit,
        config: AppMediaPickerConfig,
        scope: CoroutineScope,
        uris: List<Uri>
    ) {
        // A cancel or empty pick reports null right away, without touching SelectionSpec or
        // starting a coroutine.
        if (uris.isEmpty()) {
            callback(null)
            return
        }

        // Writes the process-wide SelectionSpec singleton before validation, so any other user of
        // that singleton sees these settings.
        configureSelectionSpec(config)

        scope.launch {
            val validationResult = AppMediaResultValidator.validate(context, uris, config)

            // On failure the callback gets null first, and a toast follows only when a non-empty
            // reason is present.
            if (validationResult is AppMediaResultValidator.ValidationResult.Failed) {
                withContext(Dispatchers.Main) { callback(null) }
                if (!TextUtils.isEmpty(validationResult.reason)) {
                    Toaster.show(validationResult.reason)
                }
                return@launch
            }

            val pathInfos = uris.map { uri ->
                MediaUriToCache.getPathOrCopy(config, uri)
            }
            // A null path result becomes an empty path and a null display name, which keeps both
            // lists index-aligned with uris.
            val originPaths = pathInfos.map { it?.second ?: "" }
            val displayNames = pathInfos.map { it?.first }

            val resultIntent = buildResultIntent(context, uris, originPaths, displayNames).apply {
                putExtra("from_photo_picker", true)
            }

            withContext(Dispatchers.Main) {
                callback(resultIntent)
            }
        }
    }

    fun launch(
        config: AppMediaPickerConfig,
        scope: CoroutineScope,
        resultCallback: (Intent?) -> Unit
    ) {
        // Binds this call's config and scope, so URIs from either contract go to onUrisSelected
        // with the right settings.
        this.resultCallback = { uris ->
            onUrisSelected(resultCallback, config, scope, uris)
        }

        val pickRequest = if (config.isGifFilter) {
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.SingleMimeType("image/gif"))
        } else {
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        }

        // Counts without a registered launcher fall back to the 9-item launcher
        (launchers[config.maxSelectCount] ?: launchers[9]).launch(pickRequest)
    }

    /**
     * The MIME filter follows appMediaFilter: imageGif gives the GIF set, and every other filter
     * gives the image set.
     */
    private fun configureSelectionSpec(config: AppMediaPickerConfig) {
        SelectionSpec.getInstance().apply {
            mimeTypeSet = MimeType.ofImage()
            orientation = 1
            showPreview = true

            setFilterMimeTypes(if (config.appMediaFilter == AppMediaFilter.imageGif) MimeType.ofGif() else MimeType.ofImage())
        }
    }

    companion object {
        /**
         * Only these counts have launchers, so a maxSelectCount of 5, for example, finds no key
         * and uses the 9-item launcher.
         */
        private val selectionCounts = listOf(1, 3, 9)
    }
}
