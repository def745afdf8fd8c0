/*
 * Carries every crop setting for one image crop launch, and UCropResultContract copies each field
 * into the crop builder.
 */
package com.live.honey.widget.mediapicker

import android.net.Uri

data class UCropContractInput(
    val sourceUri: Uri,
    val mimeType: String,
    val aspectX: Int,
    val aspectY: Int,
    val isCircle: Boolean,
    val showGrid: Boolean,
    val ratio: Float,
    val cropFramePadding: Float,
    val targetAspectRatio: Float,
    val targetCropAspectRatio: Float,
) {
    companion object
}
