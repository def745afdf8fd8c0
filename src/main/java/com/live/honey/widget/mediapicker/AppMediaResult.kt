package com.live.honey.widget.mediapicker

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 媒体选取结果
 */
@Parcelize
data class AppMediaResult(
    val originalUri: Uri,
    val fileSize: Long,
    val mimeType: String,
    val isGif: Boolean
) : Parcelable {
}
