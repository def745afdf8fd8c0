/*
 * Packs the selected URIs, their MIME types and optional file paths into a result Intent. The
 * Intent holds parallel lists of URIs, paths and picker Items. Null paths become empty strings.
 */
package com.live.honey.widget.mediapicker

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.talvetra.image.imagepicker.internal.entity.Item

/**
 * Intent 结果组装。
 */
fun buildResultIntent(
    context: Context,
    uris: List<Uri>,
    mimeTypes: List<String>,
    paths: List<String?>?
): Intent {
    //如果paths为空，生成一个和uris一样大小的空paths
    val pathsToUse = if (paths != null) ArrayList(paths.map { it ?: "" }) else ArrayList(uris.map { "" })
    // All three lists must line up index by index, otherwise IllegalArgumentException is thrown.
    if (uris.size != pathsToUse.size) throw IllegalArgumentException("uris.size != paths.size")
    if (uris.size != mimeTypes.size) throw IllegalArgumentException("uris.size != mimeTypes.size")

    // Each Item uses its index as id and uri.path as name. The third URI, for example, falls back
    // to item_2 when its path is null or empty.
    val items = uris.mapIndexed { index, uri ->
        val mimeType = mimeTypes.getOrNull(index) ?: "image/*"
        Item(
            index.toLong(),
            mimeType,
            0,
            0,
            uri.path?.takeIf { it.isNotEmpty() } ?: "item_$index",
            true,
        ).also { item ->
            item.uri = uri
            item.setPath(pathsToUse.getOrNull(index) ?: "")
        }
    }

    return Intent().apply {
        putParcelableArrayListExtra(
            "extra_result_selection",
            ArrayList(uris)
        )
        putStringArrayListExtra(
            "extra_result_selection_path",
            ArrayList(pathsToUse)
        )
        putParcelableArrayListExtra(
            "extra_result_item",
            ArrayList(items)
        )
        // The original-image flag is always false.
        putExtra("extra_result_original_enable", false)
    }
}
