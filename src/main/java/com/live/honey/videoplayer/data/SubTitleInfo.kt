/*
 * Describes one subtitle source by URL and language. The format defaults to SubRip.
 */
package com.live.honey.videoplayer.data

import androidx.media3.common.MimeTypes

data class SubTitleInfo(
    var url: String? = null,
    var language: String? = null,
    var lang: String? = null,
    var mimeType: String = MimeTypes.APPLICATION_SUBRIP
)
